package no.dravanor.loyaltyapp.components.rewards.api.rro;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A reward the member has bought. Using it starts a usage that lasts usageDurationSeconds and
 * ends at usageExpiresAt (epoch seconds, null before the first use); usageLimit (null for no
 * limit) caps how often it can be used.
 */
public class PurchasedRewardRRO implements Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone
     * corrupts every later field.
     */
    public static final Creator<PurchasedRewardRRO> CREATOR = new Creator<PurchasedRewardRRO>() {
        @Override
        public PurchasedRewardRRO createFromParcel(Parcel in) {
            PurchasedRewardRRO reward = new PurchasedRewardRRO();
            reward.id = in.readInt();
            reward.name = in.readString();
            reward.description = in.readString();
            reward.files = in.createTypedArrayList(RewardFileRRO.CREATOR);
            // readValue keeps the null of a reward that was never used, which readLong could not.
            reward.usageExpiresAt = (Long) in.readValue(Long.class.getClassLoader());
            reward.usageDurationSeconds = in.readInt();
            // The same applies to usageLimit, where null means no limit.
            reward.usageLimit = (Integer) in.readValue(Integer.class.getClassLoader());
            reward.usedCount = in.readInt();
            return reward;
        }

        @Override
        public PurchasedRewardRRO[] newArray(int size) {
            return new PurchasedRewardRRO[size];
        }
    };

    private int id;
    private String name;
    private String description;
    private List<RewardFileRRO> files;
    private Long usageExpiresAt;
    private int usageDurationSeconds;
    private Integer usageLimit;
    private int usedCount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<RewardFileRRO> getFiles() {
        // Never returns null: an absent list gives a fresh empty one, and that empty list is not
        // stored.
        return files == null ? new ArrayList<>() : files;
    }

    public int getUsageDurationSeconds() {
        return usageDurationSeconds;
    }

    public Integer getUsageLimit() {
        return usageLimit;
    }

    public int getUsedCount() {
        return usedCount;
    }

    /** The seconds left of the current usage, 0 when none is running. */
    public int getSecondsLeft() {
        // Epoch seconds, to match usageExpiresAt.
        long now = System.currentTimeMillis() / 1000;
        // Clamped at 0 once a usage has passed. For example, expiry 1000 at now 940 gives 60.
        return usageExpiresAt == null ? 0 : (int) Math.max(0, usageExpiresAt - now);
    }

    /** Whether a usage is running now. */
    public boolean hasUsage() {
        return getSecondsLeft() > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        // Writes through getFiles(), so a null list is written empty and reads back as an empty
        // list.
        dest.writeTypedList(getFiles());
        dest.writeValue(usageExpiresAt);
        dest.writeInt(usageDurationSeconds);
        dest.writeValue(usageLimit);
        dest.writeInt(usedCount);
    }
}
