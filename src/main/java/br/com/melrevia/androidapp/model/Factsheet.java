/*
 * Plain data holder for a map from string keys to lists of named multi-value facts, plus a
 * separate list of strings. Both fields start null until their setters are called.
 */
package br.com.melrevia.androidapp.model;

import java.util.List;
import java.util.Map;

public class Factsheet {

    private Map<String, List<DataFact>> dataFactMap;
    private List<String> standardItemsList;

    public Map<String, List<DataFact>> getDataFactMap() {
        return dataFactMap;
    }

    public void setDataFactMap(Map<String, List<DataFact>> dataFactMap) {
        this.dataFactMap = dataFactMap;
    }

    public List<String> getStandardItemsList() {
        return standardItemsList;
    }

    public void setStandardItemsList(List<String> standardItemsList) {
        this.standardItemsList = standardItemsList;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing Factsheet. Calling the
     * constructor with no values leaves an empty array, not null.
     */
    class DataFact {
        private String name;
        private String[] value;

        public DataFact(String name, String... value) {
            this.name = name;
            this.value = value;
        }

        String getName() {
            return name;
        }

        String[] getValue() {
            return value;
        }
    }
}
