package fonts

import android.content.Context
import android.graphics.Typeface

/** The checkout's regular typeface. */
fun getRegularFont(context: Context?): Typeface = FontLoader.unselectedTypeface(context)

/** The typeface of a selected choice. */
fun getSelectedFont(context: Context?): Typeface = FontLoader.selectedTypeface(context)
