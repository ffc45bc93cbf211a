package callbacks;

/**
 * Marks the show callback of a rewarded placement: AdObject.grantReward credits the user through it.
 */
public interface RewardListener {
}
