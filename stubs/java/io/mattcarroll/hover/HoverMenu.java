// Stand-in written for this project: a hover menu, its sections (this fork's Section takes an id,
// a tab view, a content and a preview view) and section ids (hover floating-menu replacement).
package io.mattcarroll.hover;

import android.view.View;

import java.util.List;

public abstract class HoverMenu {
    public abstract String getId();

    public abstract int getSectionCount();

    public abstract Section getSection(int index);

    public abstract Section getSection(SectionId sectionId);

    public abstract List<Section> getSections();

    public static class SectionId {
        private final String id;

        public SectionId(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return id;
        }
    }

    public static class Section {
        private final SectionId id;
        private final View tabView;
        private final Content content;
        private final View previewView;

        public Section(SectionId id, View tabView, Content content, View previewView) {
            this.id = id;
            this.tabView = tabView;
            this.content = content;
            this.previewView = previewView;
        }

        public SectionId getId() {
            return id;
        }

        public View getTabView() {
            return tabView;
        }

        public Content getContent() {
            return content;
        }

        public View getPreviewView() {
            return previewView;
        }
    }
}
