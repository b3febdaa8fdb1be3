/*
 * Supplies unique View ids, using the framework's View.generateViewId on API 17 and later and its
 * own atomic counter below that.
 */
package com.lenovo.ad;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIdGenerator
{
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
    /**
     * Generate a value suitable for use in {@link View#setId(int)}.
     *
     * @return a generated ID value
     */
    @SuppressLint("NewApi")
	public static int generateViewId()
 {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            // The compare-and-set loop retries if another thread moved the counter first; values
            // stay in 1..0x00FFFFFF, so at 0x00FFFFFF that value is returned and the counter wraps
            // to 1.
            while (true)
            {
                final int result = sNextGeneratedId.get();
                int newValue = result + 1;
                if (newValue > 0x00FFFFFF)
                    newValue = 1; // Roll over to 1, not 0.
                if (sNextGeneratedId.compareAndSet(result, newValue))
                {
                    return result;
                }
            }
        }
        else
        {
            return View.generateViewId();
        }
    }
}
