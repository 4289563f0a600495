// Stand-in for the hybrid-app engine's entry activity: the engine is not in the repo and not served,
// so this plain Activity takes the launcher entry's place and lets the app start.
package io.dcloud;

import android.app.Activity;

public class EntryActivity extends Activity {
}
