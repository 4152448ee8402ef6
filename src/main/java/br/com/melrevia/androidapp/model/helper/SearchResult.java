/*
 * Models one node of a tree of search results, holding its id, type, name, values, count and image
 * version, plus its children and a parent link. toAdapterList flattens the nodes below the root
 * into adapter items in depth-first order, each tagged with its depth. Parcelling writes the
 * children recursively through writeList. The parent is written only when this node is not in that
 * parent's children, and on reading, children that arrive without a parent are relinked to the
 * rebuilt node. Equality and the hash use only the name.
 */
package br.com.melrevia.androidapp.model.helper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe que representa o resultado de uma pesquisa
 */
public class SearchResult implements Parcelable {

    private String id;
    public String type;

    private String name;
    private String values;
    private boolean dontFilter;
    private int count;
    private int imageVersion;

    private List<SearchResult> children;
    private SearchResult parent;

    public SearchResult() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public boolean isDontFilter() {
        return dontFilter;
    }

    public void setDontFilter(boolean dontFilter) {
        this.dontFilter = dontFilter;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getImageVersion() {
        return imageVersion;
    }

    public void setImageVersion(int imageVersion) {
        this.imageVersion = imageVersion;
    }

    public List<SearchResult> getChildren() {
        return children;
    }

    public void setChildren(List<SearchResult> children) {
        this.children = children;
    }

    public SearchResult getParent() {
        return parent;
    }

    public void setParent(SearchResult parent) {
        this.parent = parent;
    }

    /**
     * The root itself is left out: a root with children A (which has child A1) and B yields A at
     * level 0, A1 at level 1, then B at level 0.
     */
    public List<SearchResultAdapterItem> toAdapterList() {
        List<SearchResultAdapterItem> searchResults = new ArrayList<>();

        addSearchResultChildren(searchResults, this, 0);

        return searchResults;
    }

    /**
     * level is the nesting depth passed to each adapter item, and it grows by 1 per level.
     */
    private void addSearchResultChildren(List<SearchResultAdapterItem> adapterList, SearchResult item, int level) {
        // A null or empty children list marks a leaf, so recursion stops there.
        if (item.getChildren() != null && item.getChildren().size() > 0) {
            for (SearchResult searchResult : item.getChildren()) {
                adapterList.add(new SearchResultAdapterItem(level, searchResult));

                addSearchResultChildren(adapterList, searchResult, level + 1);
            }
        }
    }

    @Override
    public String toString() {
        return name;
    }

    /* PARCELIZE */

    private SearchResult(Parcel in) {
        id = in.readString();
        type = in.readString();
        name = in.readString();
        values = in.readString();
        dontFilter = in.readByte() != 0x00;
        count = in.readInt();
        imageVersion = in.readInt();
        children = new ArrayList<>();
        in.readList(children, SearchResult.class.getClassLoader());
        // Each child's own writeToParcel skipped its parent, because it sits in that parent's
        // children, so it arrives with a null parent and is pointed back to this node here. The
        // null check keeps any parent that was written out explicitly.
        for (SearchResult child : children) {
            if (child != null && child.parent == null) {
                child.parent = this;
            }
        }
        // Read after the children to match the write order.
        parent = in.readParcelable(SearchResult.class.getClassLoader());
    }

    /**
     * Compares by reference rather than equals, because equals matches on name alone and would
     * confuse siblings that share a name.
     */
    private static boolean isChildOf(SearchResult child, SearchResult parent) {
        if (parent == null || parent.children == null) {
            return false;
        }
        for (SearchResult c : parent.children) {
            if (c == child) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(values);
        dest.writeByte((byte) (dontFilter ? 0x01 : 0x00));
        dest.writeInt(count);
        dest.writeInt(imageVersion);
        dest.writeList(children);
        // When the parent lists this node, writing the parent would write its children, this node
        // among them, and then the parent again, without end; null is written instead and the
        // reader relinks the child.
        dest.writeParcelable(isChildOf(this, parent) ? null : parent, flags);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SearchResult> CREATOR = new Parcelable.Creator<SearchResult>() {
        @Override
        public SearchResult createFromParcel(Parcel in) {
            return new SearchResult(in);
        }

        @Override
        public SearchResult[] newArray(int size) {
            return new SearchResult[size];
        }
    };

    @Override
    public boolean equals(final Object o) {

        if (this == o) {

            return true;
        }
        if (o == null || getClass() != o.getClass()) {

            return false;
        }

        final SearchResult that = (SearchResult) o;

        // Two nodes with the same name are equal even when their ids or counts differ, and
        // hashCode agrees because it also uses only the name.
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {

        return name != null ? name.hashCode() : 0;
    }
}
