/*
 * Turns an ordered filter list into a category-to-filters map whose LinkedHashMap keeps the order
 * in which groups are first put. A filter heading a regional or veiculo group gets a presentation
 * model set on its type. Filters in caracteristicasveiculo, caracteristica or desempenho are each
 * given their own id as category and put alone in a list. Any other run of consecutive filters
 * sharing a category becomes one list.
 */
package br.com.melrevia.androidapp.ui.helper;

import br.com.melrevia.androidapp.model.Filter;
import br.com.melrevia.androidapp.model.enums.PresentationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FilterHelper {
    public static Map<String,List<Filter>> getCategorizedFilters(List<Filter> filters){
        Map<String,List<Filter>> categoryFilterMap = new LinkedHashMap<>();

        // A null list yields an empty map rather than an exception.
        if(filters != null){

            // i is advanced inside the branches, not in the loop header, because one group may
            // consume several filters.
            for(int i = 0; i < filters.size(); ){
                List<Filter> filterList = new ArrayList<>();

                Filter filter = filters.get(i);
                String category = filter.getFilterType().getCategory();

                if("regional".equals(category)){
                    filter.getFilterType().setPresentationModel(PresentationModel.LOCATION.getValue());
                } else if("veiculo".equals(category)){
                    filter.getFilterType().setPresentationModel(PresentationModel.VEHICLE.getValue());
                }

                if("caracteristicasveiculo".equals(category) || "caracteristica".equals(category)
                        || "desempenho".equals(category)){
                    category = filter.getFilterType().getId();
                    //Sets the category by the id, to separate each single item.
                    filter.getFilterType().setCategory(category);

                    filterList.add(filter);
                    i++;
                }else{
                    // Groups consecutive filters of the same category; i ends at the next category
                    String currentCategory = category;

                    // Every filter reaching this loop needs a non-null category, since equals is
                    // called on it. Example: for categories [regional, regional, veiculo], indexes
                    // 0 and 1 are added, veiculo is read at index 2, the loop stops with i = 2,
                    // and category is restored to regional so the map key is this group's, not the
                    // next one's.
                    while (category.equals(currentCategory)){
                        filterList.add(filter);
                        i++;

                        if(i < filters.size()){
                            filter = filters.get(i);
                            currentCategory = category;
                            category = filter.getFilterType().getCategory();
                        } else{
                            break;
                        }
                    }

                    category = currentCategory;
                }


                categoryFilterMap.put(category,filterList);
            }
        }

        return categoryFilterMap;
    }
}
