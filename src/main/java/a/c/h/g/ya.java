package a.c.h.g;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

/**
 * Starts the animator's pending batches: removals now, moves and changes after the removal
 * duration, additions after those.
 */
public class ya implements Runnable {
    public final RecyclerView a_5;

    public ya(RecyclerView recyclerView) {
        this.a_5 = recyclerView;
    }

    @Override
    public void run() {
        // T must be a ba here, otherwise the cast throws ClassCastException.
        RecyclerView.f_2 anim = a_5.T;
        if (anim != null) {
            ba animator = (ba) anim;
            // The pending flags are read before any list is cleared, so they keep describing this
            // batch when the delays are chosen below.
            final boolean removalsPending = !animator.i.isEmpty();
            final boolean movesPending = !animator.k.isEmpty();
            final boolean changesPending = !animator.l.isEmpty();
            final boolean additionsPending = !animator.j.isEmpty();

            if (removalsPending || movesPending || additionsPending || changesPending) {
                // First, remove stuff
                for (final RecyclerView.x holder : animator.i) {
                    final View view = holder.b;
                    final ViewPropertyAnimator animation = view.animate();
                    animator.r.add(holder);
                    animation.setDuration(animator.d_3)
                            .alpha(0)
                            .setListener(new W(animator, holder, animation, view)).start();
                }
                animator.i.clear();
                // Next, move stuff
                if (movesPending) {
                    // Each batch is copied into its own list and registered before the pending
                    // list is cleared, so new work can queue meanwhile.
                    final ArrayList<ba.b_2> moves = new ArrayList<ba.b_2>();
                    moves.addAll(animator.k);
                    animator.n.add(moves);
                    animator.k.clear();
                    Runnable mover = new T(animator, moves);
                    if (removalsPending) {
                        // The list cannot be empty here because movesPending was true.
                        final View view = moves.get(0).a.b;
                        a.c.g.j.q.a(view, mover, animator.d_3);
                    } else {
                        mover.run();
                    }
                }
                // Next, change stuff, to run in parallel with move animations
                if (changesPending) {
                    final ArrayList<ba.a_2> changes = new ArrayList<ba.a_2>();
                    changes.addAll(animator.l);
                    animator.o.add(changes);
                    animator.l.clear();
                    Runnable changer = new U(animator, changes);
                    if (removalsPending) {
                        final View view = changes.get(0).a.b;
                        a.c.g.j.q.a(view, changer, animator.d_3);
                    } else {
                        changer.run();
                    }
                }
                // Finally, add stuff
                if (additionsPending) {
                    final ArrayList<RecyclerView.x> additions = new ArrayList<RecyclerView.x>();
                    additions.addAll(animator.j);
                    animator.m.add(additions);
                    animator.j.clear();

                    Runnable adder = new V(animator, additions);

                    if (!removalsPending && !movesPending && !changesPending) {
                        adder.run();
                    } else {
                        final View view = additions.get(0).b;
                        long removeDuration = (removalsPending ? animator.d_3 : 0L);
                        long moveDuration = (movesPending ? animator.c() : 0L);
                        long changeDuration = (changesPending ? animator.f : 0L);
                        // For example removal 120, move 250 and change 300 give 120 + 300 = 420
                        // ms.
                        long totalDelay = removeDuration + Math.max(moveDuration, changeDuration);
                        a.c.g.j.q.a(view, adder, totalDelay);
                    }
                }
            }
        }
        // Cleared on every run, including when no animator is set.
        a_5.ta = false;
    }
}
