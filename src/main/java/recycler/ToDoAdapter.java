/*
 * Binds to-do items to list rows. Each row shows the item's title and description and a card
 * coloured by priority. A click on the row navigates to the update screen and carries that row's
 * item. The whole list sits in the public items field, and submit swaps it out and redraws every
 * row.
 */
package recycler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.drateria.pomodorotimer.DataBinderMapperImpl;
import com.drateria.pomodorotimer.R;
import com.drateria.pomodorotimer.todo.database.model.ToDoData;

import java.util.List;

import databinding.RowLayoutBinding;

import priority.Priority;

/**
 * The to-do list's rows. items is set by TodoStateFactory and replaced by submit; a row click opens
 * the update screen with the row's item as currentItem.
 */
public class ToDoAdapter extends RecyclerView.Adapter<ToDoAdapter.MyViewHolder> {
    public List<ToDoData> items;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final RowLayoutBinding binding;

        public MyViewHolder(RowLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout, parent, false);
        // The inflated view goes to DataBinderMapperImpl to get its row_layout binding, and the
        // cast takes the result as a RowLayoutBinding.
        return new MyViewHolder((RowLayoutBinding) new DataBinderMapperImpl().getDataBinder(view, R.layout.row_layout));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ToDoData item = items.get(position);
        RowLayoutBinding binding = holder.binding;
        binding.titleTxt.setText(item.title);
        binding.descriptionTxt.setText(item.description);
        // HIGH maps to red and MEDIUM to yellow. LOW, and any other value including a null
        // priority, falls through to green, because == against HIGH and MEDIUM is then false.
        int colorRes;
        if (item.priority == Priority.HIGH) {
            colorRes = R.color.red;
        } else if (item.priority == Priority.MEDIUM) {
            colorRes = R.color.yellow;
        } else {
            colorRes = R.color.green;
        }
        binding.priorityIndicator.setCardBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), colorRes));
        // Each bind sets a fresh listener that captures the item at this position. A recycled
        // holder therefore always sends the item it currently shows, not the one it showed before.
        binding.rowBackground.setOnClickListener(v -> {
            Bundle args = new Bundle();
            // The item goes into the bundle under the "currentItem" key, so the destination must
            // read that same key.
            args.putParcelable("currentItem", item);
            Navigation.findNavController(v).navigate(R.id.action_listFragment_to_updateFragment, args);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void submit(List<ToDoData> list) {
        items = list;
        // No difference between the old and new list is computed, so every visible row is bound
        // again.
        notifyDataSetChanged();
    }
}
