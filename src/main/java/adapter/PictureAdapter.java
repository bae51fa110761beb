package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ge.droid.guessedthepicture.R;
import listener.PictureActionListener;
import model.Picture;

import java.util.ArrayList;

/**
 * A row per picture: level, title and a check box for guessed. A tap on the row shows the picture,
 * a tap on the check box toggles it.
 */
public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ViewHolder> {

	private Context context;
	private PictureActionListener listener;
	private ArrayList pictures;

	public PictureAdapter(Context context, PictureActionListener listener, ArrayList pictures) {
		this.context = context;
		this.listener = listener;
		this.pictures = pictures;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.picture_item_layout, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final Picture picture = (Picture) pictures.get(position);
		holder.levelTextView.setText(String.valueOf(picture.getLevel()));
		holder.titleTextView.setText(picture.getTitle());
		// A click listener rather than a checked-change one, so binding a row fires nothing.
		holder.guessedCheckBox.setChecked(picture.isGuessed());
		holder.guessedCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.toggleGuessed(picture);
			}
		});
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.showPicture(picture);
			}
		});
	}

	@Override
	public int getItemCount() {
		return pictures.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		private TextView levelTextView;
		private TextView titleTextView;
		private CheckBox guessedCheckBox;

		ViewHolder(View view) {
			super(view);
			levelTextView = view.findViewById(R.id.level_text_view);
			titleTextView = view.findViewById(R.id.title_text_view);
			guessedCheckBox = view.findViewById(R.id.guessed_check_box);
		}
	}
}
