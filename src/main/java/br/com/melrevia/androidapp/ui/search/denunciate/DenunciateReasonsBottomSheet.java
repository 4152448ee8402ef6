/*
 * Bottom sheet that lists reason strings and reports the one the user taps. newInstance copies the
 * reasons into the fragment arguments. onViewCreated reads them back, builds the adapter and
 * attaches click handling, in that order, because the adapter needs the reasons and the click
 * handler needs both the recycler and the adapter. A tap is passed to the listener set through the
 * setter, and then the sheet closes.
 */
package br.com.melrevia.androidapp.ui.search.denunciate;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.search.adapter.DenunciateReasonsAdapter;
import br.com.melrevia.androidapp.util.ItemClickSupport;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class DenunciateReasonsBottomSheet extends BottomSheetDialogFragment {

   private RecyclerView denunciateReasonsRecycler;
   private List<String> reasons;
   private DenunciateReasonsAdapter adapter;
   private OnDenunciateReasonSelectedListener listener;

   public static DenunciateReasonsBottomSheet newInstance(List<String> reasons) {

      DenunciateReasonsBottomSheet fragment = new DenunciateReasonsBottomSheet();
      Bundle args = new Bundle();
      // The list is stored in the arguments so it survives recreation of the fragment; a null
      // reasons list throws here when new ArrayList is built from it.
      args.putStringArrayList("key_denunciate_deal_reasons", new ArrayList<>(reasons));
      fragment.setArguments(args);

      return fragment;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      try{
         // When the dialog shows, the sheet is forced fully expanded instead of its default peek
         // height; any exception, such as a missing dialog, is swallowed, and the sheet then opens
         // in its default state.
         getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
               BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)dialog;
               View bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
               if(bottomSheetInternal != null){
                  BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED);
               }
            }
         });
      }catch (Exception e){
         //nothing
      }

      View view = inflater.inflate(R.layout.fragment_denunciate_reasons, container, false);
      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      setupDenunciateDealReasons();
      setupViews(view);
      setupListener();
   }

   public void setOnDenunciateReasonsSelectedListener(OnDenunciateReasonSelectedListener listener) {
      this.listener = listener;
   }

   private void setupDenunciateDealReasons() {
      Bundle args = getArguments();
      // With no arguments or an empty bundle, reasons stays null and is handed to the adapter as
      // is.
      if(args != null && !args.isEmpty()) {
         reasons = args.getStringArrayList("key_denunciate_deal_reasons");
         if (reasons == null){
            reasons = new ArrayList<>();
         }
      }
   }

   private void setupViews(View view) {
      denunciateReasonsRecycler = (RecyclerView) view.findViewById(R.id.denunciateReasonsRecycler);
      denunciateReasonsRecycler.setHasFixedSize(true);
      adapter = new DenunciateReasonsAdapter(getActivity(), reasons);
      denunciateReasonsRecycler.setAdapter(adapter);
   }

   private void setupListener() {
      ItemClickSupport.addTo(denunciateReasonsRecycler).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
         @Override
         public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            String reasonSelected = adapter.getReason(position);
            // Without a listener the tap does nothing and the sheet stays open;
            // dismissAllowingStateLoss lets the sheet close even after the host state has been
            // saved.
            if(reasonSelected != null && listener != null){
               listener.onReasonSelected(reasonSelected);
               dismissAllowingStateLoss();
            }
         }
      });
   }

}
