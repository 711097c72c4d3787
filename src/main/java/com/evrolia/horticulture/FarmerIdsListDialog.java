/*
 * Shows a searchable list of farmer IDs in a dialog and reports the tapped ID to a listener
 * supplied by the caller. Each change to the search text is passed to the adapter's filter. A tap
 * sends the adapter's item at that position to the listener and closes the dialog, and the dismiss
 * button closes it with no choice made.
 */
package com.evrolia.horticulture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.fragment.app.DialogFragment;

import com.evrolia.Hc.Adapter.FramerIdsSearchAdpt;

import java.util.ArrayList;

public class FarmerIdsListDialog extends DialogFragment {
    private ListView farmerIdsListviw;
    private ArrayList<String> framerIds;
    /**
     * Set only through newInstance; it receives the chosen ID.
     */
    private  OnFarmerIdSelected listener;
    private String hint;
    private FramerIdsSearchAdpt mAdapter;
    private Button btn;
    private EditText hqEdt;
    private SearchView msearchView;

    /**
     * The listener and the ID list are held in fields, not the arguments bundle. They exist only
     * on the instance built here, not on one the system recreates, which therefore closes itself.
     */
    public static FarmerIdsListDialog newInstance(OnFarmerIdSelected listener, ArrayList<String> framerIds
    ) {
        FarmerIdsListDialog farmerIdsListDialog = new FarmerIdsListDialog();
        farmerIdsListDialog.setValues( framerIds,listener);
        return farmerIdsListDialog;
    }

    private void setValues(ArrayList<String> framerIds,
                           OnFarmerIdSelected listener) {
        this.listener = listener;
        this.framerIds = framerIds;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (listener == null) {
            dismiss();
            return null;
        }
        // Inflated with no parent, so the layout params on the XML root are not applied.
        View rootView = inflater.inflate(R.layout.search_list_dialog, null);
        farmerIdsListviw = (ListView) rootView.findViewById(R.id.framer_id_listview);
        msearchView = rootView.findViewById(R.id.farmer_search);
        btn = rootView.findViewById(R.id.dismiss_btn);
        mAdapter = new FramerIdsSearchAdpt(getActivity(),framerIds);
        farmerIdsListviw.setAdapter(mAdapter);
        farmerIdsListviw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the adapter rather than from framerIds, so the position
                // refers to the rows the adapter currently shows.
                String selectedFarmer = mAdapter.getItem(position);
                listener.onFramerIdFromList(selectedFarmer);
                dismiss();
            }
        });
        msearchView.setQueryHint("Search farmer Id");
        // Opens with the search field expanded rather than shown as an icon.
        msearchView.setIconified(false);
        msearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mAdapter.filter(newText);
                return false;
            }
        });
       btn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dismiss();
           }
       });
        return rootView;
    }

}
