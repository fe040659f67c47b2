/*
 * Stand-in for androidx.appcompat:appcompat's AppCompatActivity. The real AAR needs the library R
 * classes and compiled resources that only the Android Gradle build makes, so it can't run in this
 * Maven build. ApiCompatHelper only calls registerReceiver, which Activity already has.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
