package com.huawei.xs.component.base.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.StringResources;
import com.huawei.xs.widget.base.util.DensityUtil;

import java.util.ArrayList;

/**
 * The emoticons (faces): each face has a text key (the string array face_key, one entry a face, in
 * the order of FACE_DRAWABLES) that is what a message carries. The face panel lists the faces, and
 * the parse methods show each key found in a text as its picture. The size argument picks the
 * picture size: 0 (or false) the size of a line of text, 1 (or true) a larger one.
 */
public final class FaceManager {

	private static final int[] FACE_DRAWABLES = {
		DrawableResourceIds.im_face_applause, DrawableResourceIds.im_face_ax, DrawableResourceIds.im_face_beer,
		DrawableResourceIds.im_face_bhys, DrawableResourceIds.im_face_bighug, DrawableResourceIds.im_face_broken_heart,
		DrawableResourceIds.im_face_bs, DrawableResourceIds.im_face_bz, DrawableResourceIds.im_face_cake,
		DrawableResourceIds.im_face_clock, DrawableResourceIds.im_face_danxin, DrawableResourceIds.im_face_dx,
		DrawableResourceIds.im_face_em, DrawableResourceIds.im_face_email, DrawableResourceIds.im_face_film,
		DrawableResourceIds.im_face_fn, DrawableResourceIds.im_face_gb, DrawableResourceIds.im_face_gift,
		DrawableResourceIds.im_face_id, DrawableResourceIds.im_face_jy, DrawableResourceIds.im_face_kf,
		DrawableResourceIds.im_face_kl, DrawableResourceIds.im_face_ku, DrawableResourceIds.im_face_kun,
		DrawableResourceIds.im_face_lzx, DrawableResourceIds.im_face_money, DrawableResourceIds.im_face_music,
		DrawableResourceIds.im_face_party, DrawableResourceIds.im_face_penguin, DrawableResourceIds.im_face_phone,
		DrawableResourceIds.im_face_pig, DrawableResourceIds.im_face_pirate, DrawableResourceIds.im_face_pizza,
		DrawableResourceIds.im_face_plane, DrawableResourceIds.im_face_qw, DrawableResourceIds.im_face_rain_cloud,
		DrawableResourceIds.im_face_rock, DrawableResourceIds.im_face_rose, DrawableResourceIds.im_face_sb,
		DrawableResourceIds.im_face_sdz, DrawableResourceIds.im_face_sheep, DrawableResourceIds.im_face_silly,
		DrawableResourceIds.im_face_sk, DrawableResourceIds.im_face_star, DrawableResourceIds.im_face_sun,
		DrawableResourceIds.im_face_sw, DrawableResourceIds.im_face_sx, DrawableResourceIds.im_face_ts,
		DrawableResourceIds.im_face_tst, DrawableResourceIds.im_face_umbrella, DrawableResourceIds.im_face_wave,
		DrawableResourceIds.im_face_wp, DrawableResourceIds.im_face_yh, DrawableResourceIds.im_face_yqmm,
		DrawableResourceIds.im_face_zy };

	private static FaceManager instance;

	private final Context context;

	private final String[] keys;

	private FaceManager(Context context) {
		this.context = context;
		this.keys = context.getResources().getStringArray(StringResources.face_key);
	}

	public static synchronized FaceManager getInstance(Context context) {
		if (instance == null) {
			instance = new FaceManager(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Faces that have both a key and a picture.
	 */
	public int getFaceCount() {
		return Math.min(keys.length, FACE_DRAWABLES.length);
	}

	/**
	 * Pictures of the faces from start up to (not including) end, cut at the last face.
	 */
	public ArrayList getFaces(int start, int end) {
		ArrayList faces = new ArrayList();
		int last = Math.min(end, getFaceCount());
		for (int i = start; i < last; i++) {
			faces.add(context.getResources().getDrawable(FACE_DRAWABLES[i]));
		}
		return faces;
	}

	public String getFaceKey(int index) {
		return index >= 0 && index < getFaceCount() ? keys[index] : null;
	}

	public Drawable getDeleteDrawable() {
		return context.getResources().getDrawable(DrawableResourceIds.im_face_delete_selector);
	}

	/**
	 * Length of the face key that ends at the end of the text, 0 when the text does not end in one.
	 */
	public int lengthOfKeyAtEnd(CharSequence text) {
		String s = text.toString();
		for (int i = 0; i < getFaceCount(); i++) {
			if (s.endsWith(keys[i])) {
				return keys[i].length();
			}
		}
		return 0;
	}

	/**
	 * The text with each face key shown as its picture; null gives an empty text.
	 */
	public CharSequence parse(CharSequence text, boolean large) {
		if (text == null) {
			return "";
		}
		Spannable spannable = new SpannableString(text);
		String s = text.toString();
		int size = DensityUtil.dipToPx(context, large ? 28f : 20f);
		int count = getFaceCount();
		for (int i = 0; i < count; i++) {
			String key = keys[i];
			int from = s.indexOf(key);
			while (from >= 0) {
				Drawable drawable = context.getResources().getDrawable(FACE_DRAWABLES[i]);
				drawable.setBounds(0, 0, size, size);
				spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), from, from + key.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				from = s.indexOf(key, from + key.length());
			}
		}
		return spannable;
	}

	public CharSequence parse(CharSequence text, int size) {
		return parse(text, size == 1);
	}

	public CharSequence parseFaces(CharSequence text, boolean large) {
		return parse(text, large);
	}

	public CharSequence parseFaceText(CharSequence text, int size) {
		return parse(text, size);
	}

	public CharSequence buildFaceText(CharSequence text, int size) {
		return parse(text, size);
	}

	public CharSequence convertFaceText(CharSequence text, int size) {
		return parse(text, size);
	}

	public CharSequence convertFaces(CharSequence text, int size) {
		return parse(text, size);
	}

	public CharSequence convertToSpannable(CharSequence text, int size) {
		return parse(text, size);
	}

	public CharSequence formatFaceText(CharSequence text, int size) {
		return parse(text, size);
	}

	public CharSequence formatFaces(CharSequence text, int size) {
		return parse(text, size);
	}

	public CharSequence formatText(CharSequence text, int size) {
		return parse(text, size);
	}

	public CharSequence replaceFaces(CharSequence text, int size) {
		return parse(text, size);
	}

	public CharSequence replaceFaces(CharSequence text, boolean large) {
		return parse(text, large);
	}

	public CharSequence toFaceText(CharSequence text, int size) {
		return parse(text, size);
	}

	public CharSequence toFaceText(CharSequence text, boolean large) {
		return parse(text, large);
	}
}
