/*
 * Binds a list of WeatherDetail records, one row per stadium, to a RecyclerView by inflating one
 * row layout and filling its stadium, temperature, fine-dust and weather views. Each bind first
 * decides whether the row has a scheduled game, based on whether schedule_info_seq is non-empty.
 * That flag sets the text colors and is passed to the Utils helpers that draw the weather icons.
 * The large icon shows the forecast slot matching Utils.getNowHourWeather(), while five small
 * views show every slot. Callers share the backing list through getValues and setValues, and only
 * addAllItem refreshes the view by itself.
 */
package com.renvidex.android.baseball.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvidex.android.baseball.R;
import com.renvidex.android.baseball.Utils;
import com.renvidex.android.baseball.model.WeatherDetail;

import java.util.ArrayList;
import java.util.List;

public class WeatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before data arrives; setValues swaps this reference
     * without any notify call, so the caller must call notifyDataSetChanged after it.
     */
    private List<WeatherDetail> mValues = new ArrayList<>();
    private Context mContext;

    /**
     * The only view type: getItemViewType returns it for every position, which is why
     * onCreateViewHolder's default branch cannot be reached as written.
     */
    public static final int TYPE_ITEM = 1;

    public WeatherAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<WeatherDetail> getValues() {
        return mValues;
    }

    public void setValues(List<WeatherDetail> mValues) {
        this.mValues = mValues;
    }

    public WeatherDetail getValueAt(int position){
        return mValues.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        switch (viewType) {
            // Item
            case TYPE_ITEM:
                View normalView = LayoutInflater.from(context).inflate(R.layout.weather_list_item, parent, false);
                return new ViewHolder(normalView);

            default:
                throw new RuntimeException("There is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewholder = (ViewHolder) holder;

        viewholder.stadiumArea.setText(getValueAt(position).getStadium_area());
        viewholder.stadiumName.setText(getValueAt(position).getStadium_name());

        viewholder.temp.setText(getValueAt(position).getTemp() + "℃");
        // The no-game colors are set on every bind because holders are recycled; without this
        // reset, a row that reuses a holder from a scheduled-game row would keep the game colors.
        viewholder.temp.setTextColor(Color.parseColor("#FFD9D9D9"));

        viewholder.fineDustTitle.setTextColor(Color.parseColor("#FFD9D9D9"));

        //경기유무
        boolean bScheduledGame = false;
        // A null or empty schedule_info_seq means no game; any other value, even blank spaces,
        // counts as a scheduled game.
        if(getValueAt(position).getSchedule_info_seq() != null && !getValueAt(position).getSchedule_info_seq().equals("")) {
            bScheduledGame = true;

            //경기가 있는 경우 weather item들의 color 색을 바꿔준다.
            viewholder.temp.setTextColor(Color.BLACK);

            viewholder.fineDustTitle.setTextColor(Color.parseColor("#FF6C6C6C"));
        }
        Utils.setFineDustState(viewholder.fineDustState, getValueAt(position).getPm10());

        //current weather에 넣어줄 weather state 설정
        String current_weather = getValueAt(position).getWeather_12();
        if (Utils.getNowHourWeather() == 12){
            current_weather = getValueAt(position).getWeather_12();
        }else if (Utils.getNowHourWeather() == 15){
            current_weather = getValueAt(position).getWeather_15();
        }else if (Utils.getNowHourWeather() == 18){
            current_weather = getValueAt(position).getWeather_18();
        }else if (Utils.getNowHourWeather() == 21){
            current_weather = getValueAt(position).getWeather_21();
        }else if (Utils.getNowHourWeather() == 24){
            current_weather = getValueAt(position).getWeather_24();
        }
        Utils.setBigWeatherLogo(viewholder.currentWeatherLogo, current_weather, bScheduledGame);

        //시간대별 weather state 설정
        setTimeColor(position, viewholder, bScheduledGame);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
      public final View mView;

      //Type1(Normal Item)
      private TextView stadiumArea;
      private TextView stadiumName;
      private final TextView temp;
      private final TextView fineDustTitle;
      private final TextView fineDustState;

      private final ImageView currentWeatherLogo;
      private final TextView weather12;
      private final TextView weather15;
      private final TextView weather18;
      private final TextView weather21;
      private final TextView weather24;

      /**
       * Each child view is looked up once, when the row is inflated, so binding only sets values;
       * an id missing from weather_list_item leaves its field null and makes binding fail.
       */
      public ViewHolder(View view) {
          super(view);
          mView = view;
          //Type1(Normal Item)
          stadiumArea = (TextView) view.findViewById(R.id.stadium_area);
          stadiumName = (TextView) view.findViewById(R.id.stadium_name);
          temp = (TextView) view.findViewById(R.id.temp);
          fineDustTitle = (TextView) view.findViewById(R.id.fine_dust_title);
          fineDustState = (TextView) view.findViewById(R.id.fine_dust_state);

          currentWeatherLogo = (ImageView) view.findViewById(R.id.current_weather_logo);
          weather12 = (TextView) view.findViewById(R.id.weather_12);
          weather15 = (TextView) view.findViewById(R.id.weather_15);
          weather18 = (TextView) view.findViewById(R.id.weather_18);
          weather21 = (TextView) view.findViewById(R.id.weather_21);
          weather24 = (TextView) view.findViewById(R.id.weather_24);
      }
  }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Each small slot view is given its forecast, the game flag, a start and end hour and the game
     * date; the 24 slot is passed the range 0 to 3.
     */
    private void setTimeColor(int position, ViewHolder viewholder, boolean bScheduledGame){
        Utils.setSmallWeatherLogo(viewholder.weather12, getValueAt(position).getWeather_12(), bScheduledGame, 12, 15, getValueAt(position).getGame_date());
        Utils.setSmallWeatherLogo(viewholder.weather15, getValueAt(position).getWeather_15(), bScheduledGame, 15, 18, getValueAt(position).getGame_date());
        Utils.setSmallWeatherLogo(viewholder.weather18, getValueAt(position).getWeather_18(), bScheduledGame, 18, 21, getValueAt(position).getGame_date());
        Utils.setSmallWeatherLogo(viewholder.weather21, getValueAt(position).getWeather_21(), bScheduledGame, 21, 24, getValueAt(position).getGame_date());
        Utils.setSmallWeatherLogo(viewholder.weather24, getValueAt(position).getWeather_24(), bScheduledGame, 0, 3, getValueAt(position).getGame_date());
    }

    /**
     * Appends rather than replaces, then rebinds every row; passing the same list twice shows each
     * row twice.
     */
    public void addAllItem(List<WeatherDetail> list) {
        mValues.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Neither addItem nor clearItem notifies the RecyclerView, so the caller must call a notify
     * method before the next layout; otherwise the adapter can bind positions that no longer match
     * mValues.
     */
    public void addItem(WeatherDetail weatherdetail) {
        mValues.add(weatherdetail);
    }

    public void clearItem() {
        mValues.clear();
    }
}
