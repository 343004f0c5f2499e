/*
 * Draws a path filled with a vertical colour gradient, optionally with a soft grey shadow, as a
 * Drawable of fixed intrinsic size. All colours, paths and paints come from the constructor. Each
 * draw call restyles those paints, painting the blurred shadow path first when there is one and
 * then the outline path over it.
 */
package app.gifs.ui;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import colors.ColorTools;
import app.http.KotlinChecks;

public final class GradientShadowDrawable extends Drawable
{

	/**
	 * Argument order: fill paint, height, start colour, end colour, shadow radius or null, outline
	 * path, shadow paint, width.
	 */
	public GradientShadowDrawable(Paint paint, int i, int j, int k,
			Float float1, Path path, Paint paint1, int l)
	{
		super();
		shadowPath = null;
		fillPaint = paint;
		height = i;
		startColor = j;
		endColor = k;
		shadowRadius = float1;
		outlinePath = path;
		shadowPaint = paint1;
		width = l;
	}

	public final void draw(Canvas canvas)
	{
		KotlinChecks.checkNotNullParameter(canvas, "canvas");
		int i = height;
		Path path = shadowPath;
		if (path != null)
		{
			android.graphics.Paint.Style style = android.graphics.Paint.Style.FILL_AND_STROKE;
			Paint paint = shadowPaint;
			paint.setStyle(style);
			int j = endColor;
			android.graphics.Shader.TileMode tilemode = android.graphics.Shader.TileMode.MIRROR;
			// Mirrors a gradient that runs from the end colour at full opacity to the end colour
			// at alpha 34 over the height.
			LinearGradient lineargradient = new LinearGradient(0.0F, 0.0F, 0.0F, i, ColorTools.setAlpha(j, 255), ColorTools.setAlpha(endColor, 34), tilemode);
			paint.setShader(lineargradient);
			BlurMaskFilter blurmaskfilter = new BlurMaskFilter(5F, android.graphics.BlurMaskFilter.Blur.NORMAL);
			paint.setMaskFilter(blurmaskfilter);
			canvas.drawPath(path, paint);
		}
		android.graphics.Paint.Style style = android.graphics.Paint.Style.FILL_AND_STROKE;
		Paint paint1 = fillPaint;
		paint1.setStyle(style);
		paint1.setStrokeWidth(1.0F);
		// The gradient runs from y 0 to the intrinsic height in canvas coordinates, not over the
		// drawable's bounds; CLAMP keeps endColor below that height.
		LinearGradient lineargradient1 = new LinearGradient(0.0F, 0.0F, 0.0F, i, startColor, endColor, android.graphics.Shader.TileMode.CLAMP);
		paint1.setShader(lineargradient1);
		if(shadowRadius != null)
			paint1.setShadowLayer(shadowRadius.floatValue(), 0.0F, 0.0F, 0xff888888);
		canvas.drawPath(outlinePath, paint1);
	}

	public final int getIntrinsicHeight()
	{
		return height;
	}

	public final int getIntrinsicWidth()
	{
		return width;
	}

	public final int getOpacity()
	{
		// -3 is PixelFormat.TRANSLUCENT, since the gradient colours and the shadow may be partly
		// transparent.
		return -3;
	}

	public final void setAlpha(int i)
	{
	}

	public final void setColorFilter(ColorFilter colorfilter)
	{
	}

	public final Paint fillPaint;
	public final int height;
	public final Path outlinePath;
	public final Path shadowPath;
	public final Paint shadowPaint;
	public final Float shadowRadius;
	public final int startColor;
	public final int width;
	public final int endColor;
}
