/*
 * Collects sixteen views of an inflated layout into fields typed loosely as View, ViewGroup or a
 * shared base class, so two unrelated layouts can fill the same fields. bind() walks a fixed list
 * of IDs against a feed-item root and hands the results to the first constructor, while
 * HomeFragment builds an instance through the second constructor from views it found itself.
 * Callers must read each field by the view it received, not by its name, and cast back where they
 * need a narrower type. A missing view stops bind() at the first absent ID and reports that ID's
 * resource name.
 */
package app.binding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.giphy.sdk.ui.views.GPHMediaView
import com.giphy.sdk.ui.views.GPHVideoPlayerView
import com.google.android.material.button.MaterialButton

import kotlin.jvm.internal.i_2

import org.jitsi.meet.sdk.R

class GifFeedItemBinding {
    /**
     * Typed as ViewGroup because one constructor passes a FrameLayout and the other a
     * RelativeLayout.
     */
    val root: ViewGroup
    val actionsContainer: View
    val channelName: TextView
    val dialogBody: View
    /**
     * Typed as View because the home constructor stores a TextView here; HomeFragment casts it
     * back to TextView to show the department name.
     */
    val dialogContainer: View
    val gphActionRemove: LinearLayout
    val gphActionRemoveText: TextView
    /**
     * Typed as View because it holds a LinearLayout from bind() or a MaterialButton from the home
     * constructor.
     */
    val gphActionSelect: View
    val gphActionSelectText: TextView
    val gphActionViewGiphy: View
    val gphActionViewGiphyText: TextView
    val mainGif: View
    val userAttrContainer: View
    val userChannelGifAvatar: View
    val verifiedBadge: ImageView
    /**
     * Typed as FrameLayout because it receives either a GPHVideoPlayerView or a CardView, and both
     * are FrameLayout subclasses.
     */
    val videoPlayerView: FrameLayout

    /**
     * The narrow parameter types force bind() to supply the layout's concrete view classes, even
     * though the fields keep only the wider types.
     */
    constructor(
        root: FrameLayout,
        actionsContainer: ConstraintLayout,
        channelName: TextView,
        dialogBody: ConstraintLayout,
        dialogContainer: ConstraintLayout,
        gphActionRemove: LinearLayout,
        gphActionRemoveText: TextView,
        gphActionSelect: LinearLayout,
        gphActionSelectText: TextView,
        gphActionViewGiphy: LinearLayout,
        gphActionViewGiphyText: TextView,
        mainGif: GPHMediaView,
        userAttrContainer: ConstraintLayout,
        userChannelGifAvatar: GPHMediaView,
        verifiedBadge: ImageView,
        videoPlayerView: GPHVideoPlayerView
    ) {
        this.root = root
        this.actionsContainer = actionsContainer
        this.channelName = channelName
        this.dialogBody = dialogBody
        this.dialogContainer = dialogContainer
        this.gphActionRemove = gphActionRemove
        this.gphActionRemoveText = gphActionRemoveText
        this.gphActionSelect = gphActionSelect
        this.gphActionSelectText = gphActionSelectText
        this.gphActionViewGiphy = gphActionViewGiphy
        this.gphActionViewGiphyText = gphActionViewGiphyText
        this.mainGif = mainGif
        this.userAttrContainer = userAttrContainer
        this.userChannelGifAvatar = userChannelGifAvatar
        this.verifiedBadge = verifiedBadge
        this.videoPlayerView = videoPlayerView
    }

    // Binds the home screen layout onto the same fields.
    constructor(
        root: RelativeLayout,
        usernameText: TextView,
        appointmentButton: MaterialButton,
        appointmentButtonText: TextView,
        dashboardTitle: TextView,
        greeting: TextView,
        imageHomeFragment: ImageView,
        opdCard: MaterialButton,
        opdCardText: TextView,
        opdLiteButton: MaterialButton,
        referralButton: MaterialButton,
        referralButtonText: TextView,
        specialtyCardView: CardView,
        specialtyTextView: TextView,
        topBar: LinearLayout,
        topHomeCV: CardView
    ) {
        // Pairs arguments with fields by position, not by meaning: for example usernameText lands
        // in channelName, specialtyTextView in dialogContainer and topHomeCV in videoPlayerView,
        // so any change to this order changes what HomeFragment reads and clicks.
        this.root = root
        channelName = usernameText
        gphActionSelect = appointmentButton
        gphActionRemoveText = appointmentButtonText
        gphActionSelectText = dashboardTitle
        gphActionViewGiphyText = greeting
        verifiedBadge = imageHomeFragment
        gphActionViewGiphy = opdCard
        actionsContainer = opdCardText
        mainGif = opdLiteButton
        userAttrContainer = referralButton
        dialogBody = referralButtonText
        userChannelGifAvatar = specialtyCardView
        dialogContainer = specialtyTextView
        gphActionRemove = topBar
        videoPlayerView = topHomeCV
    }

  companion object {
    /**
     * The labeled do-while(false) body runs once; each `?: break@missingId` leaves the block with
     * id still holding the ID that produced null, and only a full pass reaches the return. A
     * non-null result of the wrong class throws ClassCastException at its cast instead.
     */
    fun bind(rootView: View): GifFeedItemBinding {
      // Declared outside the block so the failing ID is still readable after the break.
      var id : Int
      missingId@ do {
        id = R.id.actionsContainer
        val actionsContainer = i_2.e(id, rootView) as ConstraintLayout?
              ?: break@missingId
        id = R.id.channelName
        val channelName = i_2.e(id, rootView) as TextView?
              ?: break@missingId
        id = R.id.dialog_body
        val dialogBody = i_2.e(id, rootView) as ConstraintLayout?
              ?: break@missingId
        id = R.id.dialog_container
        val dialogContainer = i_2.e(id, rootView) as ConstraintLayout?
              ?: break@missingId
        id = R.id.gphActionMore
        val gphActionMore = i_2.e(id, rootView) as LinearLayout? ?: break@missingId
        id = R.id.gphActionRemove
        val gphActionRemove = i_2.e(id, rootView) as LinearLayout?
              ?: break@missingId
        id = R.id.gphActionRemoveText
        val gphActionRemoveText = i_2.e(id, rootView) as TextView?
              ?: break@missingId
        id = R.id.gphActionSelect
        val gphActionSelect = i_2.e(id, rootView) as LinearLayout?
              ?: break@missingId
        id = R.id.gphActionSelectText
        val gphActionSelectText = i_2.e(id, rootView) as TextView?
              ?: break@missingId
        id = R.id.gphActionViewGiphy
        val gphActionViewGiphy = i_2.e(id, rootView) as LinearLayout?
              ?: break@missingId
        id = R.id.gphActionViewGiphyText
        val gphActionViewGiphyText = i_2.e(id, rootView) as TextView?
              ?: break@missingId
        id = R.id.mainGif
        val mainGif = i_2.e(id, rootView) as GPHMediaView?
              ?: break@missingId
        id = R.id.userAttrContainer
        val userAttrContainer = i_2.e(id, rootView) as ConstraintLayout?
              ?: break@missingId
        id = R.id.userChannelGifAvatar
        val userChannelGifAvatar = i_2.e(id, rootView) as GPHMediaView?
              ?: break@missingId
        id = R.id.verifiedBadge
        val verifiedBadge = i_2.e(id, rootView) as ImageView?
              ?: break@missingId
        id = R.id.videoPlayerView
        val videoPlayerView = i_2.e(id, rootView) as GPHVideoPlayerView?
              ?: break@missingId
        // The root itself is cast to FrameLayout, so a root of any other class throws
        // ClassCastException here even when every child was present.
        return GifFeedItemBinding(rootView as FrameLayout, actionsContainer, channelName, dialogBody,
            dialogContainer, gphActionRemove, gphActionRemoveText, gphActionSelect, gphActionSelectText,
            gphActionViewGiphy, gphActionViewGiphyText, mainGif, userAttrContainer, userChannelGifAvatar,
            verifiedBadge, videoPlayerView)
      } while (false)
      // Turns the numeric ID into its resource name so the message names the missing view, for
      // example one ending in "id/mainGif".
      val missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
  }
}
