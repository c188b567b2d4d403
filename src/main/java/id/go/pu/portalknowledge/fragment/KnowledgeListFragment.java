/*
 * Tab content listing one page of knowledge items for the tag in its arguments. Items are parsed
 * by Api.knowledge and appended to the list the adapter holds. The tag is also handed to the
 * adapter.
 */
package id.go.pu.portalknowledge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.pu.portalknowledge.R;
import id.go.pu.portalknowledge.adapters.ListKnowledgeAdapter;
import id.go.pu.portalknowledge.models.KnowledgeModel;
import id.go.pu.portalknowledge.utils.Api;
import id.go.pu.portalknowledge.utils.App;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * One tab of KnowledgeActivity: the knowledge list that its "tag" argument names, "up_to_date" or
 * "popular".
 */
public class KnowledgeListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // The fragment must have been given arguments containing a tag before its view is created.
        String tag = getArguments().getString("tag");

        ArrayList<KnowledgeModel> items = new ArrayList<>();
        ListKnowledgeAdapter adapter = new ListKnowledgeAdapter(requireActivity(), items, tag);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);

        // E.g. tag popular and a page size of 20 request knowledge?tag=popular&limit=20; only that
        // first page is loaded here.
        Api.get(requireActivity(), "knowledge?tag=" + tag + "&limit=" + App.getPageSize(), json -> {
            JSONArray data = json.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                items.add(Api.knowledge(data.getJSONObject(i)));
            }
            adapter.notifyDataSetChanged();
        });
        return view;
    }
}
