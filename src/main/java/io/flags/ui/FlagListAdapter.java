/*
 * Groups the repository's flag names into sections keyed by every name segment except the last,
 * then shows them as one flat list: a header row followed by that section's flag rows. getCount,
 * getItem and getItemViewType each walk the same sections map, so they stay in step only while
 * that map is unchanged. Section order follows the HashMap, while flags within a section keep a
 * case-insensitive sorted order. Pressing a row's value button opens a chooser that sets or clears
 * an entry in FlagOverrides and then redraws the list.
 */
package io.flags.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import io.featureflags.client.FlagOverrides;
import io.featureflags.client.R;
import io.welleDex.flags.AbstractFlag;
import io.welleDex.flags.FlagRepository;
import io.welleDex.flags.VariableFlag;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.text.ObfuscatedStrings;

/** fills the list of flags with values */

public class FlagListAdapter extends BaseAdapter {
  /**
   * Static, so every constructor call replaces the inflater that all instances share.
   */
  private static LayoutInflater inflater = null;
  private final FlagListActivity host;
  private final FlagRepository registry;
  private Map<String, List<String>> sections;
  private String filterText;

  public FlagListAdapter(FlagListActivity host, FlagRepository registry) {
    this.host = host;
    this.registry = registry;
    // Must be set before buildSections runs, because grouping reads filterText.
    filterText = ObfuscatedStrings.getString("qqoa");
    sections = buildSections();
    inflater = (LayoutInflater) host.getSystemService(ObfuscatedStrings.
            getString("qqoq"));
  }

  public void filterAdapter(String newFilterText) {
    filterText = newFilterText;
    sections = buildSections();
    notifyDataSetChanged();
  }

  private Map<String, List<String>> buildSections() {
    Map<String, List<String>> clusterNameToFlagNamesMap = new HashMap<>();

    // Group flags into buckets by name prefix.
    // Observe the filter when grouping.
    Object[] allFlags = ((AbstractMap) registry.getAllFlags()).keySet().toArray();
    // Flags are appended to their section in this sorted order, so each section's list stays
    // sorted.
    Arrays.sort(
        allFlags,
        new Comparator<Object>() {
          @Override
          public int compare(Object o1, Object o2) {
            String s1 = (String) o1;
            String s2 = (String) o2;
            return String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
          }
        });
    for (Object object : allFlags) {
      String flagName = (String) object;
      // split takes a regular expression. Names that do not split go into one shared section named
      // by the qqo6 string.
      String[] nameSplit = flagName.split(ObfuscatedStrings.getString("qqoV"));
      if (nameSplit.length <= 1) {
        // single entry
        // observe filter
        if (filterText.isEmpty() || flagName.toLowerCase().contains(filterText.toLowerCase())) {
          String name = ObfuscatedStrings.getString("qqo6");
          if (!clusterNameToFlagNamesMap.containsKey(name)) {
            clusterNameToFlagNamesMap.put(name, new ArrayList<String>());
          }
          clusterNameToFlagNamesMap.get(name).add(flagName);
        }
      } else {
        // observe filter
        if (!filterText.isEmpty()
            && !nameSplit[nameSplit.length - 1]
                .toLowerCase()
                .contains(filterText.toLowerCase())) {
          continue;
        }
        String clusterName = TextUtils.join(ObfuscatedStrings.getString("qqoN"),
                Arrays.copyOfRange(nameSplit, 0, nameSplit.length - 1));
        if (!clusterNameToFlagNamesMap.containsKey(clusterName)) {
          clusterNameToFlagNamesMap.put(clusterName, new ArrayList<String>());
        }
        clusterNameToFlagNamesMap.get(clusterName).add(flagName);
      }
    }
    return clusterNameToFlagNamesMap;
  }

  /** counts the section boxes and the flag rows */

  @Override
  public int getCount() {
    // Each section counts as one header plus its flags, so sections holding 3 flags and 1 flag
    // give 6 rows.
    int count = 0;
    for (List<String> flagList : sections.values()) {
      count += flagList.size() + 1;
    }
    return count;
  }

  @Override
  public Object getItem(int position) {
    // Rebuilds the whole flat list on every call. For sections {S: [a, b]}, position 0 is "S",
    // position 1 is "a" and position 2 is "b".
    List<Object> list = new ArrayList<>();
    for (String sectionName : sections.keySet()) {
      list.add(sectionName);
      list.addAll(sections.get(sectionName));
    }
    return list.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /** gets the view type (section box or a row in a section) */

  @Override
  public int getItemViewType(int position) {
    // Header positions are found by adding each section's size plus one. With sizes 3 and 1,
    // positions 0 and 4 return 1 (header), and every other position returns 0 (flag row).
    int flagIntroPosition = 0;
    for (List<String> flagList : sections.values()) {
      if (position == flagIntroPosition) {
        return 1;
      }
      flagIntroPosition += flagList.size() + 1;
    }
    return 0;
  }

  /** gets the view and fills it with data */
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    int type = getItemViewType(position);
    ViewHolder viewHolder;
    // A new view and holder are made when there is nothing to reuse or the reused view's tag is
    // the other holder class.
    if (convertView == null
        || (type == 0 && convertView.getTag() != null && !(convertView.getTag() instanceof
        FlagRowHolder))
        || (type == 1
            && convertView.getTag() != null
            && !(convertView.getTag() instanceof SeparatorHolder))) {
      viewHolder = null;
      switch (type) {
        case 0:
          viewHolder = new FlagRowHolder();
          convertView = inflater.inflate(R.layout.flag_row_layout, null);
          ((FlagRowHolder) viewHolder).text =
              (TextView) convertView.findViewById(R.id.flagListText);
          ((FlagRowHolder) viewHolder).subtext =
              (TextView) convertView.findViewById(R.id.flagListSubtext);
          ((FlagRowHolder) viewHolder).button =
              (Button) convertView.findViewById(R.id.flagValueButton);
          break;
        case 1:
          viewHolder = new SeparatorHolder();
          convertView = inflater.inflate(R.layout.flag_separator_layout, null);
          ((SeparatorHolder) viewHolder).text =
              (TextView) convertView.findViewById(R.id.textSeparator);
          break;
      }
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    switch (type) {
      case 1:
        viewHolder.text.setText((String) getItem(position));
        break;
      case 0:
        // Unlike FlagClickListener, this path casts without an instanceof check, so every listed
        // name is expected to resolve to a VariableFlag.
        AbstractFlag abstractFlag = registry.getFeatureFlagByName((String) getItem(position));
        VariableFlag flag = (VariableFlag) abstractFlag;
        String flagName =  flag.getName();
        String flagValue = flag.peekCurrentValue();

        // determine text and override
        String flagDefaultValue;
        // With an override, the button shows the override value and the subtext shows the original
        // value placed into the qqoj template; without one, the subtext is the fixed qqo3 string.
        if (FlagOverrides.getInstance().hasOverride(flagName)) {
          flagDefaultValue =
                  String.format(ObfuscatedStrings.getString("qqoj"),
                          flag.peekOriginalValue());
          flagValue = FlagOverrides.getInstance().getOverride(flagName);
        } else {
          flagDefaultValue = ObfuscatedStrings.getString("qqo3");
        }

        // trim cluster name from title
        String[] nameSplit = flagName.split(ObfuscatedStrings.getString("qqol"));
        String shortName;
        if (nameSplit.length <= 1) {
          shortName = flagName;
        } else {
          shortName = nameSplit[nameSplit.length - 1];
        }

        TextView text = ((FlagRowHolder) viewHolder).text;

        // Each part is followed by a space, so parts "x" and "y" give "x y ". The text is
        // therefore never empty, and substring(0, 1) is always valid.
        StringBuffer result = new StringBuffer();
        for (String part : shortName.split(ObfuscatedStrings.getString("qqoE"))) {
          result.append(part);
          result.append(' ');
        }
        String displayText = result.toString();

        text.setText(
          displayText.substring(0, 1).toUpperCase(Locale.getDefault()) + displayText.substring(1));
        ((FlagRowHolder) viewHolder).subtext.setText(flagDefaultValue);
        ((FlagRowHolder) viewHolder).button.setText(flagValue);
        ((FlagRowHolder) viewHolder).button
            .setOnClickListener(new FlagClickListener(flagName, shortName));
        break;
    }
    return convertView;
  }

  /** ui listener when a flag's value button is clicked; lets the user pick or clear an override */

  final class FlagClickListener implements View.OnClickListener {
    private String flagName;
    private String shortName;

    FlagClickListener(String flagName, String shortName) {
      this.flagName = flagName;
      this.shortName = shortName;
    }

    @Override
    public final void onClick(View view) {
      AbstractFlag featureFlag = registry.getFeatureFlagByName(flagName);
      // Returns silently when the name no longer resolves to a VariableFlag.
      if (!(featureFlag instanceof VariableFlag)) {
        return;
      }
      VariableFlag flag = (VariableFlag) featureFlag;

      String[] rawChoices = flag.getVariations();
      // Adds one extra entry after the variations. With 3 variations there are 4 choices, and
      // index 3 clears the override.
      final String[] choices = Arrays.copyOf(rawChoices, rawChoices.length + 1);
      choices[choices.length - 1] = ObfuscatedStrings.getString("qqov");

      AlertDialog.Builder builder = new AlertDialog.Builder(host);
      builder.setTitle(ObfuscatedStrings.getString("qqo1") + shortName);
      builder.setItems(
          choices,
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
              if (i >= choices.length - 1) {
                FlagOverrides.getInstance().clearOverride(flagName);
              } else {
                String item = choices[i];
                FlagOverrides.getInstance().setOverride(flagName, item);
              }
              // Redraws the list so the button and subtext are read again from FlagOverrides.
              notifyDataSetChanged();
            }
          });
      AlertDialog alert = builder.create();
      alert.show();
    }
  }

  /** a view container for a row */

  public static class FlagRowHolder extends ViewHolder {
    /**
     * Set only on flag rows; header rows use just the text field of ViewHolder.
     */
    public TextView subtext;
    public Button button;
  }

  /** a view container for a section box */

  public static class SeparatorHolder extends ViewHolder {
  }

  /** a view container base class that includes widgets in a row */

  public static class ViewHolder {
    public TextView text;
  }
}
