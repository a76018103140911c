package com.dorreno.game2048;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A tile of the board: shows its number, or nothing for an empty cell, on the
 * colour of that number.
 */
public class CustomButton extends Button {

	/**
	 * The two-argument constructor is the one layout inflation calls, so the tiles can be declared
	 * in XML.
	 */
	public CustomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setValue(int value) {
		// 0 shows no text, which the tests read back as an empty cell.
		setText(value == 0 ? "" : "" + value);
		setBackgroundColor(getResources().getColor(getColorId(value)));
	}

	/**
	 * Only 0 and the powers of two up to 8192 have a colour of their own; any other value, even
	 * one that is not a power of two, takes the default.
	 */
	private static int getColorId(int value) {
		switch (value) {
		case 0:
			return R.color.emptycell_gray;
		case 2:
			return R.color.cell_2;
		case 4:
			return R.color.cell_4;
		case 8:
			return R.color.cell_8;
		case 16:
			return R.color.cell_16;
		case 32:
			return R.color.cell_32;
		case 64:
			return R.color.cell_64;
		case 128:
			return R.color.cell_128;
		case 256:
			return R.color.cell_256;
		case 512:
			return R.color.cell_512;
		case 1024:
			return R.color.cell_1024;
		case 2048:
			return R.color.cell_2048;
		case 4096:
			return R.color.cell_4098;
		case 8192:
			return R.color.cell_8192;
		default:
			// 16384 and the tiles past it
			return R.color.cell_16384;
		}
	}
}
