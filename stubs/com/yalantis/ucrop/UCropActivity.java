// Stands in for uCrop's UCropActivity (com.yalantis.ucrop), not served by the registry: the crop
// screen. G is its crop image view, P the rotation angle text and Q the scale percent text (the
// shrinker's names); the texts are null until the screen shows its rotate and scale controls.
package com.yalantis.ucrop;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yalantis.ucrop.view.GestureCropImageView;

/**
 * Unlike uCrop's activity, this has no onCreate, so G, P and Q stay null until assigned.
 */
public class UCropActivity extends AppCompatActivity {
    public GestureCropImageView G;
    public TextView P;
    public TextView Q;
}
