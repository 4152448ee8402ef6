/*
 * Shows the state names from KbbState in a RecyclerView and narrows them by typed text without
 * blocking the UI thread. The constructor keeps the full name list and a displayed list, and every
 * row binds to the displayed list. filter() scans the full list on a new background thread, then
 * posts the matches back to the UI thread, where only the newest call's result replaces the
 * displayed list. getUfByName maps a displayed row back to its enum value. The Context passed in
 * must be an Activity, because filter() posts through it.
 */
package br.com.melrevia.androidapp.ui.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.enums.KbbState;
import br.com.melrevia.androidapp.ui.helper.OnFilterFinishedListener;
import br.com.melrevia.androidapp.util.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StateAdapter extends RecyclerView.Adapter<StateAdapter.ViewHolder>{

   private Context context;
   private List<String> states;
   private List<String> filterList;
   private Thread thread;

   public StateAdapter(Context context) {
      this.context = context;
      // Two separate mutable copies: states stays the full source, while filterList is what the
      // list displays and is replaced by filter().
      this.states = new ArrayList<>(Arrays.asList(KbbState.getStatesByName()));
      this.filterList = new ArrayList<>(Arrays.asList(KbbState.getStatesByName()));

      // The first name of the array is dropped from both lists, so it is never shown or matched;
      // the array needs at least one entry or remove(0) throws.
      this.states.remove(0);
      this.filterList.remove(0);
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      View view = LayoutInflater.from(context).inflate(R.layout.item_simple_with_arrow, parent, false);
      return new ViewHolder(view);
   }

   @Override
   public void onBindViewHolder(ViewHolder holder, int position) {
      String state = filterList.get(position);

      holder.itemText.setText(state);
   }

   @Override
   public int getItemCount() {
      return filterList != null ? filterList.size() : 0;
   }

   static class ViewHolder extends RecyclerView.ViewHolder{

      TextView itemText;

      public ViewHolder(View itemView) {
         super(itemView);
         itemText = (TextView)itemView.findViewById(R.id.itemText);
      }

   }

   /**
    * The position indexes the filtered list, so after a filter it is the position among the
    * matches, not among all states; a position past the end still throws from get.
    */
   public KbbState getUfByName(int position){
      if(filterList != null && !filterList.isEmpty()){
         String state = filterList.get(position);
         return KbbState.getEnumByName(state);
      }

      return null;
   }

   public void filter(final String text, final OnFilterFinishedListener listener) {
      // The loop in run() never checks the interrupt flag, so an older thread can still finish;
      // its stale result is discarded by the identity check on the UI thread, not by this
      // interrupt.
      if(thread != null){
         thread.interrupt();
         thread = null;
      }

      thread = new Thread(new Runnable() {
         @Override
         public void run() {
            final Thread self = Thread.currentThread();
            final List<String> result = new ArrayList<>();
            String normalizedText = CommonUtils.getNormalizedString(text);
            // Empty or blank-after-normalizing text restores the full list.
            if (TextUtils.isEmpty(normalizedText)) {
               result.addAll(states);
            } else {
               for (String state : states) {
                  String normalizedState = CommonUtils.getNormalizedString(state);
                  // Both sides are normalized and lower-cased, so this is a case-insensitive
                  // substring match; the contains check keeps a repeated name from being added
                  // twice.
                  if(normalizedState.toLowerCase().contains(normalizedText.toLowerCase()) && !result.contains(state)){
                     result.add(state);
                  }
               }

            }

            ((Activity)context).runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  // Each filter() call replaces the thread field, so only the latest call's thread
                  // matches here; an earlier result returns before touching filterList.
                  if (thread != self) {
                     return;
                  }
                  // filterList is replaced only on the UI thread, so onBindViewHolder and
                  // getItemCount never read a list that is still being built.
                  filterList = result;
                  notifyDataSetChanged();
                  if(listener !=null){
                     listener.onFilterFinished();
                  }
               }
            });
         }
      });

      thread.start();

   }
}
