package app.response2;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base activity of the app's screens. It is an AppCompatActivity: screens set their toolbar
 * with setSupportActionBar and reach the bar through getSupportActionBar(), and dialogs and
 * fragments are shown through getSupportFragmentManager().
 */
public class ActivityHost extends AppCompatActivity {
}
