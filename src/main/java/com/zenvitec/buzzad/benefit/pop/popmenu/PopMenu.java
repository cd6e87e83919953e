/*
 * Exposes a hover menu holding exactly one section, built once in the constructor from an icon
 * tab, a blank full-screen panel and the message view passed in. Pop state changes arrive through
 * onPopStateChanged. It swaps the tab icon for the theme's matching resource and records both the
 * icon and the state so callers can read them back later. Every section lookup, whether by index
 * or by id, returns that same section.
 */
package com.zenvitec.buzzad.benefit.pop.popmenu;

import android.content.Context;

import com.zenvitec.buzzad.benefit.pop.BuzzAdPopTheme;
import com.zenvitec.buzzad.benefit.pop.message.PopMessageView;
import com.zenvitec.buzzad.benefit.pop.popicon.HoverViewInteractor;
import com.zenvitec.buzzad.benefit.pop.popicon.PopIconView;

import io.mattcarroll.hover.Content;
import io.mattcarroll.hover.HoverMenu;

import java.util.Collections;
import java.util.List;

/**
 * {@link HoverMenu} with a single section whose tab is a {@link PopIconView}.
 */
public class PopMenu extends HoverMenu implements HoverViewInteractor.OnPopEventListener {

    protected final HoverMenu.Section section;

    protected final BuzzAdPopTheme theme;
    /**
     * Null until onPopStateChanged first runs, and currentIconRes below is likewise null until
     * then.
     */
    protected HoverViewInteractor.PopState popState;
    protected Integer currentIconRes;

    public PopMenu(Context context, BuzzAdPopTheme theme, PopMessageView messageTabView) {
        this.theme = theme;
        PopIconView iconTabView = new PopIconView(context);
        iconTabView.setTheme(theme);
        Content pannelView = new PopContent(context);
        SectionId sectionId = new SectionId("pop_section");

        section = new HoverMenu.Section(sectionId, iconTabView, pannelView, messageTabView);
    }

    public Integer getCurrentIconRes() {
        return currentIconRes;
    }

    protected PopIconView getPopIconView() {
        // The cast holds because the final section is only ever built in the constructor with a
        // PopIconView tab.
        return (PopIconView) section.getTabView();
    }

    @Override
    public void onPopStateChanged(HoverViewInteractor.PopState newState) {
        PopIconView popIconView = this.getPopIconView();
        switch (newState) {
            case REMOVE_PREVIEW:
                popIconView.setIcon(theme.getRemovePreviewIconResId());
                currentIconRes = theme.getRemovePreviewIconResId();
                break;
            case REWARD_READY:
                popIconView.setIcon(theme.getRewardReadyIconResId());
                currentIconRes = theme.getRewardReadyIconResId();
                break;
            // Any state other than REMOVE_PREVIEW or REWARD_READY falls back to the theme's
            // default icon.
            default:
                popIconView.setIcon(theme.getIconResId());
                currentIconRes = theme.getIconResId();
                break;
        }
        // The state is stored after the icon is set, so getPopState reports the last state that
        // was applied.
        popState = newState;
    }

    public HoverViewInteractor.PopState getPopState() {
        return popState;
    }

    @Override
    public String getId() {
        return "pop_menu";
    }

    @Override
    public HoverMenu.Section getSection(int index) {
        return section;
    }

    @Override
    public int getSectionCount() {
        return 1;
    }

    @Override
    public List<Section> getSections() {
        return Collections.singletonList(section);
    }

    @Override
    public Section getSection(SectionId sectionId) {
        return section;
    }

}
