// Stand-in for the ad network's banner view, which no registry serves: a plain View that shows no ads.
package com.adzhidian.view;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
	public AdView(Context context)
	{
		super(context);
	}
}
