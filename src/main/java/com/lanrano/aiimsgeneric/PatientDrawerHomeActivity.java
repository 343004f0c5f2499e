/*
 * Hosts the patient's main screen: a toolbar, a navigation drawer whose header shows session
 * details, and one fragment container that starts with the patient home fragment. onCreate builds
 * the views from SessionHandler data, asks for runtime permissions and starts a Firebase messaging
 * token fetch handled by ResponseHandler. Drawer selections either swap the container's fragment,
 * adding it to the back stack, or rebuild or log out of the activity. The back key closes the
 * drawer first, then pops the back stack, and only at the root asks whether to exit.
 */
package com.lanrano.aiimsgeneric;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lanrano.aiimsgorakhpur.R;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common2.PatientHomeFragment;
import app.common2.UserProfileFragment;
import app.common2.HospitalInfoFragment;
import app.common2.AboutUsFragment;

import app.util.ErrorHandler;

import app.callbacks3.ResponseHandler;

import app.handlers.SessionHandler;

import app.registration.DialogDismissListener;

import app.profile.listeners.DialogClickListener;

public class PatientDrawerHomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Asks for a single permission at runtime; the callback body is empty, so the grant result is
     * not acted on here.
     */
    public final ActivityResultLauncher<String> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
            });

    public TextView headerNameView;
    public SessionHandler userSession;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_drawer_home);

        Toolbar toolbar = findViewById(R.id.patient_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Asks for storage, camera and notification access together under request code 1, each
        // time the activity is created.
        ActivityCompat.requestPermissions(this,new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.POST_NOTIFICATIONS
        }, 1);

        // The session is created before the header is filled, because the CR number and mobile
        // number lines below read from it.
        userSession = new SessionHandler(this);

        DrawerLayout drawer = findViewById(R.id.patient_drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.patient_nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        View header = navigationView.getHeaderView(0);
        TextView textCrNo = header.findViewById(R.id.header_crno);
        TextView textMobile = header.findViewById(R.id.tv_mobile_no);
        headerNameView = header.findViewById(R.id.tv_name);
        headerNameView.setText("");

        // The CR number line is set only when patient details exist; otherwise the header keeps
        // the text from its layout.
        if(userSession.getPatientDetails()!=null) {
            textCrNo.setText(getString(R.string.crno_nav)+userSession.getCrNo());
        }
        // Shows only the characters at indices 6 to 9 of the stored mobile number, so "9876543210"
        // appears as "3210". The number must have at least 10 characters, or substring throws.
        textMobile.setText(getString(R.string.nav_mobile_no)+userSession.getMobileNo().substring(6,10));

        CircleImageView circleImageView = navigationView.getHeaderView(0).findViewById(R.id.profile_nav_header);

        // The home fragment is not added to the back stack, so it stays as the root that the
        // back-key handling in onKeyDown returns to.
        Fragment fragment = new PatientHomeFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(com.karumi.dexter.R.id.container, fragment);
        transaction.commit();

        // The notification permission exists only from API 33 (TIRAMISU). Below that the check is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The launcher runs only when the permission is not granted and no rationale is due,
            // which covers a first request.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
                    !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                resultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new ResponseHandler(this, 27));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in a set order: an open drawer closes first, then a stacked fragment is
        // popped, and only with an empty stack is the exit dialog shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DrawerLayout drawer = findViewById(R.id.patient_drawer_layout);
            if (drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawer(Gravity.START);
                return true;
            }
            FragmentManager fragmentManager = getFragmentManager();
            // An empty back stack means the root home fragment is showing, because every other
            // drawer fragment is added with addToBackStack.
            if(0 ==  fragmentManager.getBackStackEntryCount()) {
                new AlertDialog.Builder(this)
                        .setMessage("Do you want to exit application?")
                        .setPositiveButton("Yes", new DialogClickListener(this,1))
                        .setNegativeButton("No", new DialogDismissListener(0))
                        .show();
            } else {
                fragmentManager.popBackStack();
            }
            // Returning true consumes the back key in every branch, including after the dialog is
            // shown.
            return true; }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Closes an open drawer instead of leaving the screen. Otherwise the default back handling
        // runs.
        DrawerLayout drawer = findViewById(R.id.patient_drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.patient_toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The share action is handled here. Any other item goes to the default handling.
        if (id == R.id.action_share) {
            ErrorHandler.shareApp(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        if (id == R.id.patient_home) {
            // recreate() rebuilds the activity through onCreate, which resets the container to the
            // home fragment and refreshes the header.
            recreate();
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new ResponseHandler(this, 27));}
         else if (id == R.id.my_account) {
            // The arguments Bundle is empty, so UserProfileFragment gets no values from this
            // activity.
            Fragment userFragment = new UserProfileFragment();
            Bundle bundle = new Bundle();
            userFragment.setArguments(bundle);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(com.karumi.dexter.R.id.container, userFragment);
            // Putting each drawer fragment on the back stack lets the back key return to the
            // previous screen instead of offering to exit.
            transaction.addToBackStack(null);
            transaction.commit();
        } else if (id == R.id.my_hospital) {
            Fragment hospitalFragment = new HospitalInfoFragment();
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(com.karumi.dexter.R.id.container, hospitalFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } else if (id == R.id.aboutus) {
            Fragment aboutUsFragment = new AboutUsFragment();
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(com.karumi.dexter.R.id.container, aboutUsFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } else if (id == R.id.logout) {
            // Logout deletes the messaging token and clears stored preferences before opening the
            // login screen.
            FirebaseMessaging.getInstance().deleteToken();
            userSession.clearPreferences();
            Toast.makeText(PatientDrawerHomeActivity.this,
                    "User logged out successfully.", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(PatientDrawerHomeActivity.this,
                    LoginMainScreenActivity.class));
            // finish() removes this activity, so pressing back on the login screen does not return
            // to the patient screen.
            finish();
        }
        // The drawer closes after every selection. Returning true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.patient_drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }
}
