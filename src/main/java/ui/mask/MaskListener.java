package ui.mask;

/**
 * Callback taking a float percentage for a mask's X setting.
 */
public interface MaskListener {
  void setMaskXPercentage(float percentage);
}
