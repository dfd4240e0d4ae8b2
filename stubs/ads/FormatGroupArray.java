// Stand-in for the ad player's list of format groups.
package ads;

public class FormatGroupArray {
    public final FormatGroup[] groups;

    public FormatGroupArray(FormatGroup[] groups) {
        this.groups = groups;
    }
}
