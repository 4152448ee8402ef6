/*
 * Shows a list of frequently asked questions as expandable rows, each with a question title and
 * its answer. The row layout is inflated per holder, and each holder looks up its text views
 * inside the row's ExpandableItem. On bind, the list entry at the adapter position supplies the
 * text, after the library base adapter has handled the holder.
 */
package br.com.melrevia.androidapp.ui.cpo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.FrequentlyQuestion;

import com.hendraanggrian.recyclerview.widget.ExpandableItem;
import com.hendraanggrian.recyclerview.widget.ExpandableRecyclerView;

import java.util.List;

public class FrequentlyQuestionsExpandableListAdapter extends ExpandableRecyclerView.Adapter {

    /**
     * Indexed directly by adapter position, and its size is the item count, so the list must not
     * be changed without notifying the adapter.
     */
    private List<FrequentlyQuestion> questions;

    public FrequentlyQuestionsExpandableListAdapter(LinearLayoutManager layoutManager, List<FrequentlyQuestion> questions) {
        super(layoutManager);
        this.questions = questions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_frequently_question_row_home_cpos, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The ExpandableRecyclerView base adapter gets the holder before the row text is set here.
        super.onBindViewHolder(holder, position);

        FrequentlyQuestion item = questions.get(position);
        // A null entry is not bound, so a recycled holder keeps the text of whatever row it showed
        // before; the instanceof check guards the cast for holders of other types.
        if (item != null && holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(item);
        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView frequentlyQuestionTitleText;
        private TextView frequentlyQuestionAnswerText;
        private ImageView arrowImage;

        ViewHolder(View itemView) {
            super(itemView);

            // The row layout must contain a view tagged with ExpandableItem's canonical class
            // name; if none exists, findViewWithTag returns null and the next lookups throw a
            // NullPointerException.
            ExpandableItem expandableItem = (ExpandableItem) itemView.findViewWithTag(ExpandableItem.class.getCanonicalName());
            frequentlyQuestionTitleText = expandableItem.findViewById(R.id.frequentlyQuestionTitleText);
            frequentlyQuestionAnswerText = expandableItem.findViewById(R.id.frequentlyQuestionAnswerText);
            arrowImage = expandableItem.findViewById(R.id.arrowImage);
        }

        public void bind(FrequentlyQuestion item) {
            frequentlyQuestionTitleText.setText(item.getQuestion());
            frequentlyQuestionAnswerText.setText(item.getAnswer());
        }
    }

}
