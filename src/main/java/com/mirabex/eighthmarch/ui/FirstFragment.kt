/*
 * Hosts the bottom navigation screen. On creation it may ask for the notification permission. When
 * its view is built it shows the home screen and swaps screens into the activity's container as
 * menu items are chosen, and each menu item gets a custom view with its icon and a bold title. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.mirabex.eighthmarch.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.mirabex.eighthmarch.R
import com.mirabex.eighthmarch.databinding.FragmentFirstBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class FirstFragment : Fragment(R.layout.fragment_first), CoroutineScope {

    /**
     * Non-null only from onCreateView until onDestroyView; reading binding outside that window
     * yields null.
     */
    private var _binding: FragmentFirstBinding? = null
    private val binding
        get() = _binding

    // The permission result is not acted upon
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext() works here because the fragment is already attached when onCreate runs.
        permissionOfNotification(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFirstBinding.inflate(inflater, container, false)
        // _binding was assigned on the line above, so this assertion cannot fail.
        val view = binding!!.root
        // Home is loaded on every view creation because the listener below only reacts to later
        // selections.
        binding?.let { binding ->
            loadFragment(HomeFragment())
            binding.bottomNav.setOnItemSelectedListener { item ->
                when (item.itemId) {
                    R.id.nav_home -> loadFragment(HomeFragment())
                    R.id.nav_bookmark -> loadFragment(SavedFragment())
                    R.id.nav_settings -> loadFragment(SettingsFragment())
                    else -> loadFragment(HomeFragment())
                }
                // Returning true marks the tapped item as selected; an unknown id still falls back
                // to the home screen.
                true
            }

            val menu = binding.bottomNav.menu
            // Gives each menu item an action view inflated from its own layout, showing the same
            // icon and title in the bundled bold font.
            for (i in 0 until menu.size()) {
                val menuItem = menu.getItem(i)
                val icon = menuItem.icon
                val title = menuItem.title
                val customView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.bottom_navigation_item, null)
                customView.findViewById<ImageView>(R.id.icon).setImageDrawable(icon)
                customView.findViewById<TextView>(R.id.title).apply {
                    text = title
                    typeface = ResourcesCompat.getFont(requireContext(), R.font.quicksand_bold)
                }
                menuItem.actionView = customView
            }
        }
        return view
    }

    private fun loadFragment(fragment: Fragment) {
        // Uses the activity's fragment manager, so the new screen replaces whatever is in the
        // activity's container rather than becoming a child of this fragment; no back stack entry
        // is added and commit runs asynchronously.
        requireActivity().supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, fragment)
            commit()
        }
    }

    fun permissionOfNotification(context: Context) {
        // Requests only when the permission is not granted and no rationale should be shown; in
        // the rationale case nothing is requested.
        if ((ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS,

                ) != PackageManager.PERMISSION_GRANTED) &&
            !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not retained.
        _binding = null
    }

}
