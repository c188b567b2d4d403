/*
 * Tab content listing the attachments of one knowledge item of one kind, both taken from the
 * fragment's arguments. The view is inflated with an empty list shared with the adapter. A single
 * request is sent, and its answer appends the rows and notifies the adapter.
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
import id.go.pu.portalknowledge.adapters.KnowledgeAttachAdapter;
import id.go.pu.portalknowledge.models.KnowledgeAttachModel;
import id.go.pu.portalknowledge.utils.Api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One tab of KnowledgeAttachmentActivity: the attachments of the item "id_berita" whose kind is
 * the "tag" argument.
 */
public class KnowledgeAttachmentListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);

        ArrayList<KnowledgeAttachModel> items = new ArrayList<>();
        // requireActivity is valid here because onCreateView runs while the fragment is attached.
        // The adapter needs the Activity to inflate rows and start viewers.
        KnowledgeAttachAdapter adapter = new KnowledgeAttachAdapter(requireActivity(), items);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);

        // Both arguments must be set by whoever creates the fragment; e.g. id 7 and tag doc give
        // knowledge/attachment?id_berita=7&tag=doc.
        String path = "knowledge/attachment?id_berita=" + getArguments().getString("id_berita") + "&tag=" + getArguments().getString("tag");
        Api.get(requireActivity(), path, json -> {
            JSONArray data = json.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                // Missing numbers become 0 and missing texts become empty strings, so an
                // incomplete entry still gets a row.
                items.add(new KnowledgeAttachModel(o.optInt("id_pakar"), o.optString("userUid"), o.optString("id_berita"),
                        o.optString("nama"), o.optString("url"), o.optString("foto"), o.optString("bidang"), o.optString("status")));
            }
            adapter.notifyDataSetChanged();
        });
        return view;
    }
}
