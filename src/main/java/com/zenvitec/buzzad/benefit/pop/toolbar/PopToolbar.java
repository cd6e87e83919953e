package com.zenvitec.buzzad.benefit.pop.toolbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.pop.PopConfig;
import com.zenvitec.buzzad.benefit.pop.R;
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeedTheme;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedThemeManager;
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecTheme;

/**
 * A toolbar whose left side holds an icon and a title, and whose right side holds a row of menu
 * buttons.
 */
public class PopToolbar extends FrameLayout {

    private ViewGroup leftLayout;
    private ViewGroup rightMenuLayout;

    private ImageView iconView;
    private TextView titleView;

    public PopToolbar(Context context) {
        this(context, null);
    }

    public PopToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The child views must be inflated before initialisation, since both init methods look up
        // ids in this layout.
        FrameLayout.inflate(context, R.layout.bz_view_pop_toolbar_default, this);
        initLeftLayout(context);
        initRightMenuLayout(context);
    }

    /**
     * This constructor does not inflate or initialise anything, so the title, icon and menu
     * methods would hit null fields.
     */
    public PopToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initLeftLayout(Context context) {
        ViewGroup root = findViewById(R.id.toolbarLeftLayout);

        // Passing a null root inflates a detached view, which is then attached to the container by
        // hand.
        leftLayout = (ViewGroup) FrameLayout.inflate(context, R.layout.bz_view_pop_toolbar_default_left, null);
        root.addView(leftLayout);

        iconView = root.findViewById(R.id.imageIcon);
        titleView = root.findViewById(R.id.textTitle);

        // The icon tint comes from the unit theme resolved at construction, not updated later.
        ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(getTheme().colorPrimary(context)));
    }

    private void initRightMenuLayout(Context context) {
        ViewGroup root = findViewById(R.id.toolbarRightMenuLayout);

        rightMenuLayout = (ViewGroup) FrameLayout.inflate(context, R.layout.benefit_pop_default_toolbar_menu, null);
        root.addView(rightMenuLayout);
    }

    private ZenvitecTheme<BuzzAdFeedTheme> getTheme() {
        // Falls back to the default theme when no pop config is registered; a pop config with no
        // feed config would throw here.
        PopConfig popConfig = BuzzAdBenefitBase.getInstance().getConfig().getUnitConfig(PopConfig.class);

        if (popConfig == null) {
            return BuzzAdFeedTheme.getDefault();
        } else {
            return FeedThemeManager.get(popConfig.getFeedConfig().getUnitId());
        }
    }

    /**
     * Adds a certain button view to the right menu.
     *
     * @param menuItemView An instance of {@link PopMenuImageView}.
     */
    public void addRightMenuButton(PopMenuImageView menuItemView) {
        rightMenuLayout.addView(menuItemView);
    }

    /**
     * Construct a default view of {@link PopMenuImageView}
     *
     * @param menuItemType
     * @param context
     * @return A default {@link PopMenuImageView}
     */
    public PopMenuImageView buildDefaultMenuItemView(ToolbarMenuItem menuItemType, Context context) {
        ZenvitecTheme<BuzzAdFeedTheme> zenvitecTheme = getTheme();

        // Every type except roulette and inquiry is tinted with the theme's primary color.
        if (menuItemType == ToolbarMenuItem.Potto) {
            PopMenuImageView menuItemView = buildDefaultMenuItemView(context, R.drawable.benefit_pop_ic_potto_ball);
            menuItemView.setIconTint(zenvitecTheme.colorPrimary(context));

            return menuItemView;
        } else if (menuItemType == ToolbarMenuItem.Pedometer) {
            PopMenuImageView menuItemView = buildDefaultMenuItemView(context, R.drawable.benefit_pop_ic_pedometer_footprint);
            menuItemView.setIconTint(zenvitecTheme.colorPrimary(context));

            return menuItemView;
        } else if (menuItemType == ToolbarMenuItem.Roulette) {
            return buildDefaultMenuItemView(context, R.drawable.bz_feed_toolbar_roulette);
        } else if (menuItemType == ToolbarMenuItem.Settings) {
            PopMenuImageView menuItemView = buildDefaultMenuItemView(context, R.drawable.bzv_ic_menu_hamburger);
            menuItemView.setIconTint(zenvitecTheme.colorPrimary(context));

            return menuItemView;
        }

        // Inquiry as default
        return buildDefaultMenuItemView(context, R.drawable.bzv_ic_circle_question, R.color.bzv_gray_light);
    }

    /**
     * Construct a {@link PopMenuImageView}.
     *
     * You can set status for a inner view of {@link PopMenuImageView} using {@link PopMenuItemType}.
     *
     * @param context
     * @param itemImageResId Resource Id of item
     * @return {@link PopMenuImageView}
     */
    public PopMenuImageView buildDefaultMenuItemView(Context context, int itemImageResId) {
        // A background of -1 means none.
        return buildDefaultMenuItemView(context, itemImageResId, -1);
    }

    /**
     * Construct a {@link PopMenuImageView}.
     *
     * You can set status for a inner view of {@link PopMenuImageView} using {@link PopMenuItemType}.
     *
     * @param context
     * @param itemImageResId Resource Id of item
     * @param itemBackgroundResId Resource Id of item background
     * @return {@link PopMenuImageView}
     */
    public PopMenuImageView buildDefaultMenuItemView(Context context, int itemImageResId, int itemBackgroundResId) {
        return buildPopMenuItemView(context, itemImageResId, itemBackgroundResId);
    }

    /**
     * Construct a {@link PopMenuImageView}.
     *
     * You can set status for a inner view of {@link PopMenuImageView} using {@link PopMenuItemType}.
     *
     * @param context
     * @param iconResId Resource Id to show icon
     * @return {@link PopMenuImageView}
     */
    public PopMenuImageView buildPopMenuItemView(Context context, int iconResId) {
        // A background of -1 means none.
        return buildPopMenuItemView(context, iconResId, -1);
    }

    /**
     * Construct a {@link PopMenuImageView}.
     * <p>
     * You can set status for a inner view of {@link PopMenuImageView} using {@link PopMenuItemType}.
     *
     * @param context
     * @param iconResId Resource Id to show icon
     * @param itemBackgroundResId Resource Id to show background
     * @return {@link PopMenuImageView}
     */
    public PopMenuImageView buildPopMenuItemView(Context context, int iconResId, int itemBackgroundResId) {
        return new PopMenuImageView(context, iconResId, itemBackgroundResId);
    }

    /**
     * Sets onClickListener for an icon.
     *
     * @param l Callback
     */
    public void setIconOnClickListener(View.OnClickListener l) {
        iconView.setOnClickListener(l);
    }

    /**
     * Sets image resource for an icon.
     *
     * @param resId Resource Id
     */
    public void setIconResource(int resId) {
        iconView.setImageResource(resId);
    }

    /**
     * Sets tint color for an icon.
     *
     * @param color Tint color
     */
    public void setIconTint(int color) {
        ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(color));
    }

    /**
     * Only children that are PopMenuImageView are retinted; any other views added here are left
     * unchanged.
     */
    public void setRightMenuIconTint(int color) {
        int childCount = rightMenuLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = rightMenuLayout.getChildAt(i);
            if (child instanceof PopMenuImageView) {
                ((PopMenuImageView) child).changeTint(color);
            }
        }
    }

    /**
     * Sets the toolbar title.
     *
     * @param title Title string
     */
    public void setTitle(String title) {
        titleView.setText(title);
        // Requests a new layout so the title width is re-measured after the text changes.
        titleView.requestLayout();
    }

    /**
     * Sets the TextAppearance of the title.
     *
     * @param resId Resource Id
     */
    public void setTitleTextAppearance(int resId) {
        TextViewCompat.setTextAppearance(titleView, resId);
    }

    enum ToolbarMenuItem {
        Settings, Inquiry, Potto, Pedometer, Roulette
    }
}
