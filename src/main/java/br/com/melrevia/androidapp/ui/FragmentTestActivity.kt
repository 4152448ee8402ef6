/*
 * Activity that shows the activity_fragment_test layout when it is created.
 */
package br.com.melrevia.androidapp.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.melrevia.androidapp.R

class FragmentTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_test)
    }
}
