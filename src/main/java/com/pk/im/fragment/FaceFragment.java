/*
 * The emoji panel: a grid of every face of FaceManager and a delete key. A tap on a face goes to the
 * listener's onEmojiClick, the delete key to onEmojiDelete; the listener edits the text field.
 */
package com.pk.im.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pk.im.R;
import com.pk.im.component.face.FaceManager;
import com.pk.im.entity.Emoji;

import java.util.List;

public class FaceFragment extends Fragment {

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onCustomFaceClick(int groupIndex, Emoji emoji);
    }

    private OnEmojiClickListener listener;

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.zalvalio.cheers.R.layout.im_fragment_face, container, false);
        List<Emoji> emojis = FaceManager.getEmojiList();
        GridView grid = view.findViewById(R.id.chart_face_gv);
        grid.setAdapter(new ArrayAdapter<Emoji>(requireContext(), 0, emojis) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                String filter = emojis.get(position).getFilter();
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(10);
                cell.setText(filter.substring(1, filter.length() - 1));
                cell.setCompoundDrawablesWithIntrinsicBounds(null, FaceManager.getEmojiDrawable(parent.getContext(), filter), null, null);
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, v, position, id) -> {
            if (listener != null) {
                listener.onEmojiClick(emojis.get(position));
            }
        });
        view.findViewById(R.id.img_del).setOnClickListener(v -> {
            if (listener != null) {
                listener.onEmojiDelete();
            }
        });
        return view;
    }
}
