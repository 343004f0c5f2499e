/*
 * Supplies view outlines for several kinds of view through one ViewOutlineProvider, with the mode
 * fixing both the target's type and the outline shape: 0 GPHVideoPlayerView, 1 GifView, 2 Chip, 3
 * RectClipHelper, 4 PathClipHelper, and any other value CircleImageView. Each getOutline call
 * reads the target's current size, radius, bounds or path, so the outline matches the target's
 * state at the moment the framework asks for it.
 */
package app.gifs.ui;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.http.KotlinChecks;
import shape.PathClipHelper;
import shape.RectClipHelper;

import com.giphy.sdk.ui.views.GPHVideoPlayerView;
import com.giphy.sdk.ui.views.GifView;
import com.google.android.material.chip.Chip;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ClipOutlineProvider extends ViewOutlineProvider
{
	public int mode;
	public final Object target;

	/**
	 * Uses mode 5, which falls to the circular image branch.
	 */
	public ClipOutlineProvider(CircleImageView circleImageView)
	{
		this((Object)circleImageView, 5);
	}

	public final void getOutline(View view, Outline outline)
	{
		switch (mode)
		{
			default:
				// With circular transformation off, the outline follows the view's background, as
				// the default provider would.
				if (((CircleImageView) (target)).isDisableCircularTransformation())
				{
					ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
					return;
				} else
				{
					Rect rect = new Rect();
					borderRect((CircleImageView) (target)).roundOut(rect);
					// A corner radius of half the width turns the square into a circle; roundOut
					// widens fractional edges outward to whole pixels.
					outline.setRoundRect(rect, (float)rect.width() / 2.0F);
					return;
				}

			case 2: // '\002'
				if (((Chip) (target)).getChipDrawable() != null)
				{
					((Chip) (target)).getChipDrawable().getOutline(outline);
					return;
				} else
				{
					// A chip without its drawable gets a fully transparent outline, so it casts no
					// shadow.
					outline.setAlpha(0.0F);
					return;
				}

			case 3: // '\003'
				if (((RectClipHelper) (target)).clipTarget != null && !((RectClipHelper) (target)).bounds.isEmpty())
				{
					RectF bounds = ((RectClipHelper) (target)).bounds;
					// Bounds are truncated to whole pixels; with no clip target or with empty
					// bounds the outline is left as it was passed in.
					outline.setRoundRect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom, ((RectClipHelper) (target)).cornerRadius);
					return;
				} else
				{
					return;
				}

			case 0: // '\0'
				KotlinChecks.checkNotNullParameter(view, "view");
				KotlinChecks.checkNotNullParameter(outline, "outline");
				outline.setRoundRect(0, 0, ((GPHVideoPlayerView) target).getWidth(), ((GPHVideoPlayerView) target).getHeight(), ((GPHVideoPlayerView) target).getCornerRadius());
				return;

			case 1: // '\001'
				KotlinChecks.checkNotNullParameter(view, "view");
				KotlinChecks.checkNotNullParameter(outline, "outline");
				outline.setRoundRect(0, 0, ((GifView) (target)).getWidth(), ((GifView) (target)).getHeight(), ((GifView) (target)).getCornerRadius());
				return;

			case 4: // '\004'
				break;
		}
		// Mode 4: an empty path leaves the outline untouched.
		if (!((PathClipHelper) (target)).path.isEmpty())
		{
			outline.setPath(((PathClipHelper) (target)).path);
			return;
		} else
		{
			return;
		}
	}

	/**
	 * The circle's border rect as CircleImageView computes it: the largest square inside the
	 * padding, centred.
	 */
	private static RectF borderRect(CircleImageView view)
	{
		int availableWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
		int availableHeight = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
		// Example: a 100 by 80 view with 10 padding on every side has 80 by 60 free, so the side
		// is 60, left is 20 and top is 10, giving the rect 20,10 to 80,70.
		int sideLength = Math.min(availableWidth, availableHeight);
		float left = view.getPaddingLeft() + (availableWidth - sideLength) / 2f;
		float top = view.getPaddingTop() + (availableHeight - sideLength) / 2f;
		return new RectF(left, top, left + sideLength, top + sideLength);
	}

	public ClipOutlineProvider(Object obj, int i)
	{
		super();
		mode = i;
		target = obj;
	}
}
