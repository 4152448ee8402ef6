// Transitional stand-in, not a library: the Hilt root (app/MelreViaBaseApplication_HiltComponents)
// names the home module's view models and ui/home/MainActivity, so it and the real
// app/Hilt_MelreViaBaseApplication.java stay in build-excludes.txt until those compile. Until then
// the Application runs without its Dagger component (it has nothing injected itself). Delete this
// file when app/Hilt_MelreViaBaseApplication.java comes off build-excludes.txt.
package br.com.melrevia.androidapp.app;

import android.app.Application;

public abstract class Hilt_MelreViaBaseApplication extends Application {
}
