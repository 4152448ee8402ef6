/*
 * Sorts makes by name with a pt-BR Collator at primary strength, which ignores case and accents,
 * so "Citroën" and "citroen" compare equal. A null name is compared as the empty string and so
 * sorts first.
 */
package br.com.melrevia.androidapp.util;

import br.com.melrevia.androidapp.model.Make;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders makes alphabetically by name, ignoring case and accents.
 */
public class MakeComparator implements Comparator<Make> {

    private final Collator collator = Collator.getInstance(new Locale("pt", "BR"));

    public MakeComparator() {
        collator.setStrength(Collator.PRIMARY);
    }

    @Override
    public int compare(Make first, Make second) {
        return collator.compare(first.getName() == null ? "" : first.getName(),
                second.getName() == null ? "" : second.getName());
    }
}
