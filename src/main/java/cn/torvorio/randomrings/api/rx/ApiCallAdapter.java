package cn.torvorio.randomrings.api.rx;

import d.d.a.e_2;

import e.a.c_2;
import e.a.d.d_2;
import e.a.f_2;
import e.a.m;

public final class ApiCallAdapter implements f_2 {
    /**
     * The hook is read on every call, so a hook installed later still applies to calls made after
     * it.
     */
    public h.a.a_2 a(c_2 observable) {
        m scheduler = e.a.g.a_2.a;
        // an installed scheduler hook replaces the default scheduler
        d_2 hook = e_2.k;
        return observable.b(hook != null ? (m) e_2.b(hook, scheduler) : scheduler).a(e.a.a.a.b_2.a());
    }
}
