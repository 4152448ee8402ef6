/*
 * A text span that measures and draws the text it covers in a typeface loaded through FontHelper
 * once, at construction, and adds subpixel positioning to the paint.
 */
package br.com.melrevia.androidapp.ui.helper;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import br.com.melrevia.androidapp.util.FontHelper;

public class CustomTypefaceSpan extends MetricAffectingSpan {
	private Typeface mTypeface;

	public CustomTypefaceSpan(Context context, FontHelper.FontName fontName) {
		super();
		mTypeface = FontHelper.getTypeface(context, fontName);
	}

	@Override
	public void updateMeasureState(TextPaint tp) {
		tp.setTypeface(mTypeface);
		// Both measure and draw states get the same typeface so layout widths agree with the drawn
		// text. The flag is ORed in so the paint's existing flags stay set.
		tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}

	@Override
	public void updateDrawState(TextPaint tp) {
		tp.setTypeface(mTypeface);
		tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}

}
