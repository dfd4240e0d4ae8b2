// Stand-in for an ad-SDK state holder.
package ads;

public class StateMachine {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
