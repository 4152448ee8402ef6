/*
 * Sugar ORM record keeping one filter string and a long date per search option; searchOption
 * carries a unique constraint, so the table holds at most one row for each option.
 */
package br.com.melrevia.androidapp.app.database;

import com.orm.SugarRecord;
import com.orm.dsl.Unique;

public class LastFilter extends SugarRecord {

    private String filter;

    private long date;

    @Unique
    private String searchOption;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getSearchOption() {
        return searchOption;
    }

    public void setSearchOption(String searchOption) {
        this.searchOption = searchOption;
    }
}
