/*
 * Shows the onboarding tutorial on a portrait-only screen with no drawer menu, adding the tutorial
 * fragment once and letting attached fragments act on back presses before the default handling.
 */
package br.com.melrevia.androidapp.presentation.activities

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.presentation.fragments.OnboardTutorialFragment
import br.com.melrevia.androidapp.ui.BaseActivity
import br.com.melrevia.androidapp.ui.IBaseFragment

class OnboardActivity : BaseActivity() {

  override fun getLayoutResource() = R.layout.activity_onboard_tutorial

  override fun showDrawerMenu() = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    // A recreated activity gets its fragment back from the fragment manager, so a new one is added
    // only when the container is empty, which avoids a second copy.
    val fragment = if (supportFragmentManager.findFragmentById(R.id.flOnboardTutorial) == null) {
      val fragment = OnboardTutorialFragment.newInstance()
      supportFragmentManager.beginTransaction()
          .replace(R.id.flOnboardTutorial, fragment)
          .commit()
      fragment
    } else {
      supportFragmentManager.findFragmentById(R.id.flOnboardTutorial) as OnboardTutorialFragment
    }
  }

  override fun onBackPressed() {
    // This is set first, so the result is canceled even when a fragment stops the press.
    this.setResult(Activity.RESULT_CANCELED)

    val fragments = supportFragmentManager.fragments

    // A fragment that handles the back press itself stops it here
    for (fragment in fragments)
      // Only IBaseFragment instances are asked, and the first false return ends the loop, so later
      // fragments are skipped.
      if (fragment is IBaseFragment && !fragment.onBackPressed())
        return

    super.onBackPressed()
  }
}
