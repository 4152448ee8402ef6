package br.com.melrevia.androidapp.ui.sale.mydeals.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.databinding.RowDeleteSurveyBinding;
import br.com.melrevia.androidapp.model.Question;

import java.util.List;

/**
 * Lists the deletion reasons as radio buttons; one can be chosen at a time.
 */
public class DeleteSurveyAdapter extends RecyclerView.Adapter<DeleteSurveyAdapter.ViewHolder> {

    private final List<Question> questions;
    private final DeleteSurveyClickListener listener;
    private Long selectedId;

    public DeleteSurveyAdapter(List<Question> questions, DeleteSurveyClickListener listener) {
        this.questions = questions;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RowDeleteSurveyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Question question = questions.get(position);
        holder.binding.radioButtonSurvey.setText(question.getDescription());
        holder.binding.radioButtonSurvey.setChecked(question.getId() != null && question.getId().equals(selectedId));
        holder.binding.radioButtonSurvey.setOnClickListener(v -> {
            selectedId = question.getId();
            listener.onItemClick(selectedId);
        });
    }

    @Override
    public int getItemCount() {
        return questions == null ? 0 : questions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RowDeleteSurveyBinding binding;

        ViewHolder(RowDeleteSurveyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
