package net.lucode.hackware.magicindicator.abs;

/**
 * Stand-in for MagicIndicator's navigator: what the indicator shows.
 */
public interface IPagerNavigator {
    void onPageSelected(int position);
}
