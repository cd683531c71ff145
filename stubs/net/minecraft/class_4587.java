// Stand-in for Minecraft 1.20.1's MatrixStack (class_4587): translation and scale, and the frame's list of draws.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class class_4587 {
    public final List<String> draws;
    private final Deque<double[]> stack = new ArrayDeque<>();

    public class_4587(List<String> draws) {
        this.draws = draws;
        stack.push(new double[]{0, 0, 1, 1});
    }

    public void method_22903() {
        stack.push(stack.peek().clone());
    }

    public void method_22909() {
        stack.pop();
    }

    /**
     * Drops z; Minecraft's translate and scale also affect depth.
     */
    public void method_22904(double x, double y, double z) {
        double[] m = stack.peek();
        m[0] += x * m[2];
        m[1] += y * m[3];
    }

    public void method_22905(float x, float y, float z) {
        double[] m = stack.peek();
        m[2] *= x;
        m[3] *= y;
    }

    /** Records a draw at (x, y) under the current transform. */
    public void record(String what, double x, double y) {
        double[] m = stack.peek();
        draws.add(String.format("%s at %.0f,%.0f scale %.0fx%.0f", what, m[0] + x * m[2], m[1] + y * m[3], m[2], m[3]));
    }
}
