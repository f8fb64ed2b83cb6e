/*
 * Resolves theme attributes into raw ints, pixel sizes, floats, color state lists and drawables,
 * and applies a text style resource to a TextView. Every resolver writes into one lazily created
 * static TypedValue, so each call overwrites what the previous call left there. c, d and g follow
 * attribute-to-attribute references by recursing until they reach a concrete value. b, f and i are
 * thin wrappers that take the theme from a context and delegate to c, g and j.
 */
package com.qmuiteam.qmui.g;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;

/**
 * 资源处理相关的工具类
 */
public class j {
    /**
     * Scratch buffer reused by c, d, e, g and j; it is created on first use and never released.
     */
    private static TypedValue a;

    public static int b(Context context, int attr) {
        return c(context.getTheme(), attr);
    }

    /**
     * Returns the resolved data word, or 0 when the theme cannot resolve attr, so a missing
     * attribute looks the same as one whose value is 0.
     */
    public static int c(Resources.Theme theme, int attr) {
        if (a == null) {
            a = new TypedValue();
        }
        if (!theme.resolveAttribute(attr, a, true)) {
            return 0;
        }

        // resolveAttribute with resolveRefs true follows resource references, but a value that
        // names another attribute comes back as TYPE_ATTRIBUTE; recursing with that attribute id
        // keeps looking until a concrete value is found.
        if (a.type == TypedValue.TYPE_ATTRIBUTE) {
            return c(theme, a.data);
        }

        return a.data;
    }

    /**
     * Unlike c, this does not follow TYPE_ATTRIBUTE results; whatever data comes back is read as a
     * complex dimension and converted to whole pixels using the display metrics.
     */
    public static int e(Context context, int attr) {
        if (a == null) {
            a = new TypedValue();
        }

        if (!context.getTheme().resolveAttribute(attr, a, true)) {
            return 0;
        }

        return TypedValue.complexToDimensionPixelSize(a.data, QMUIDisplayHelper.getDisplayMetrics(context));
    }

    /**
     * Only attributes actually present in the style are visited through getIndexCount and
     * getIndex, so anything the style omits leaves the view as it was.
     */
    public static void a(TextView view, int textStyleRes) {
        TypedArray typedArray = view.getContext().obtainStyledAttributes(null, R.styleable.QMUITextCommonStyleDef, 0, textStyleRes);
        int count = typedArray.getIndexCount();
        // Padding starts from the view's current values and is applied once at the end, so a style
        // that sets only paddingLeft keeps the other three sides.
        int left = view.getPaddingLeft();
        int right = view.getPaddingRight();
        int top = view.getPaddingTop();
        int bottom = view.getPaddingBottom();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.QMUITextCommonStyleDef_android_gravity) {
                view.setGravity(typedArray.getInt(attr, -1));
            } else if (attr == R.styleable.QMUITextCommonStyleDef_android_textColor) {
                view.setTextColor(typedArray.getColorStateList(attr));
            } else if (attr == R.styleable.QMUITextCommonStyleDef_android_textSize) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(attr, 0));
            } else if (attr == R.styleable.QMUITextCommonStyleDef_android_paddingLeft) {
                left = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.QMUITextCommonStyleDef_android_paddingRight) {
                right = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.QMUITextCommonStyleDef_android_paddingTop) {
                top = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.QMUITextCommonStyleDef_android_paddingBottom) {
                bottom = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.QMUITextCommonStyleDef_android_singleLine) {
                view.setSingleLine(typedArray.getBoolean(attr, false));
            } else if (attr == R.styleable.QMUITextCommonStyleDef_android_ellipsize) {
                // The default 3 maps to END; for example 2 gives MIDDLE, and any value outside 1
                // to 4 leaves truncateAt null so the view's ellipsize is not changed.
                int ellipsize = typedArray.getInt(attr, 3);
                TextUtils.TruncateAt truncateAt = null;
                switch (ellipsize) {
                    case 1:
                        truncateAt = TextUtils.TruncateAt.START;
                        break;
                    case 2:
                        truncateAt = TextUtils.TruncateAt.MIDDLE;
                        break;
                    case 3:
                        truncateAt = TextUtils.TruncateAt.END;
                        break;
                    case 4:
                        truncateAt = TextUtils.TruncateAt.MARQUEE;
                        break;

                }
                if (truncateAt != null) {
                    view.setEllipsize(truncateAt);
                }
            } else if (attr == R.styleable.QMUITextCommonStyleDef_android_maxLines) {
                int maxLine = typedArray.getInt(attr, -1);
                view.setMaxLines(maxLine);
            } else if (attr == R.styleable.QMUITextCommonStyleDef_android_background) {
                // The padding collected in this loop is written again after it, so it replaces
                // whatever padding this background call keeps.
                QMUIViewHelper.setBackgroundKeepingPadding(view, typedArray.getDrawable(attr));
            } else if (attr == R.styleable.QMUITextCommonStyleDef_android_lineSpacingExtra) {
                int spacingAdd = typedArray.getDimensionPixelSize(attr, 0);
                // The extra spacing is in pixels and the multiplier 1 keeps the normal line
                // height.
                view.setLineSpacing(spacingAdd, 1f);
            } else if (attr == R.styleable.QMUITextCommonStyleDef_android_drawablePadding) {
                int drawablePadding = typedArray.getDimensionPixelSize(attr, 0);
                view.setCompoundDrawablePadding(drawablePadding);
            } else if (attr == R.styleable.QMUITextCommonStyleDef_android_textColorHint) {
                view.setHintTextColor(typedArray.getColor(attr, 0));
            } else if (attr == R.styleable.QMUITextCommonStyleDef_android_textStyle) {
                int textStyle = typedArray.getInt(attr, -1);
                // A null typeface with a style makes the view derive bold or italic from its
                // default typeface.
                view.setTypeface(null, textStyle);
            }
        }
        // Every value has already been copied out, so the array can be returned to the pool before
        // the padding is applied.
        typedArray.recycle();

        view.setPadding(left, top, right, bottom);
    }

    /**
     * Returns null for attr 0 or an unresolved attribute. An inline color becomes a single-color
     * list, an attribute reference recurses, and anything else is loaded by its resource id, or
     * null if there is no id.
     */
    @Nullable
    public static ColorStateList d(Context context, Resources.Theme theme, int attr) {
        if (attr == 0) {
            return null;
        }
        if (a == null) {
            a = new TypedValue();
        }
        if (!theme.resolveAttribute(attr, a, true)) {
            return null;
        }
        int type = a.type;
        if (type >= TypedValue.TYPE_FIRST_COLOR_INT
                && type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return ColorStateList.valueOf(a.data);
        } else if (type == TypedValue.TYPE_ATTRIBUTE) {
            return d(context, theme, a.data);
        } else if (a.resourceId == 0) {
            return null;
        }
        return ContextCompat.getColorStateList(context, a.resourceId);
    }

    /**
     * Uses the context's own theme; see g.
     */
    @Nullable
    public static Drawable f(Context context, int attr) {
        return g(context, context.getTheme(), attr);
    }

    /**
     * Works like d: an inline color becomes a ColorDrawable, an attribute reference recurses, a
     * resource id is loaded through QMUIDrawableHelper, and attr 0, an unresolved attribute or no
     * resource id gives null.
     */
    @Nullable
    public static Drawable g(Context context, Resources.Theme theme, int attr) {
        if (attr == 0) {
            return null;
        }
        if (a == null) {
            a = new TypedValue();
        }
        if (!theme.resolveAttribute(attr, a, true)) {
            return null;
        }
        int type = a.type;
        if (type >= TypedValue.TYPE_FIRST_COLOR_INT
                && type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return new ColorDrawable(a.data);
        } else if (type == TypedValue.TYPE_ATTRIBUTE) {
            return g(context, theme, a.data);
        } else if (a.resourceId == 0) {
            return null;
        }
        return QMUIDrawableHelper.getVectorDrawable(context, a.resourceId);
    }

    /**
     * Peeks at the raw entry without resolving it. This returns null when index has no value, when
     * the entry is an unresolved theme attribute reference, or when it is an inline color without
     * a resource id; in that last case g would return a ColorDrawable instead.
     */
    @Nullable
    public static Drawable h(Context context, TypedArray typedArray, int index) {
        TypedValue typedValue = typedArray.peekValue(index);
        if (typedValue == null) {
            return null;
        }
        if (typedValue.type != TypedValue.TYPE_ATTRIBUTE && typedValue.resourceId != 0) {
            return QMUIDrawableHelper.getVectorDrawable(context, typedValue.resourceId);
        }
        return null;
    }


    /**
     * Uses the context's own theme; see j.
     */
    public static float i(Context context, int attr) {
        return j(context.getTheme(), attr);
    }

    /**
     * Reads the resolved data as a float whatever its type, so the result is only meaningful for
     * TYPE_FLOAT values. It returns 0f when unresolved and does not follow attribute references.
     */
    public static float j(Resources.Theme theme, int attr) {
        if (a == null) {
            a = new TypedValue();
        }
        if (!theme.resolveAttribute(attr, a, true)) {
            return 0f;
        }
        return a.getFloat();
    }
}
