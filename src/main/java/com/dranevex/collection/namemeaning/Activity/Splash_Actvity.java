package com.dranevex.collection.namemeaning.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.widget.ProgressBar;

import app.attitude.db.SplashNavigator;

import com.dranevex.collection.namemeaning.R;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import e.b.k.h_2;

import f.d.b.c.a.p;
import f.d.b.c.a.x.c;
import f.d.b.c.f.a.a0;
import f.d.b.c.f.a.dm2;
import f.d.b.c.f.a.e0;
import f.d.b.c.f.a.f_2;
import f.d.b.c.f.a.gb;
import f.d.b.c.f.a.gn2;
import f.d.b.c.f.a.po2;
import f.d.b.c.f.a.qo2;
import f.d.b.c.f.a.ro2;
import f.d.b.c.f.a.sn;
import f.d.b.c.f.a.so2;
import f.d.b.c.f.a.xa;

public class Splash_Actvity extends h_2 {
    public ProgressBar pp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__actvity);
        this.pp = (ProgressBar) findViewById(R.id.pp);
        // The listener ignores the status; the splash timer below does not wait for
        // initialization.
        c listener = new c() {
            @Override
            public void a(f.d.b.c.a.x.b initializationStatus) {
            }
        };
        // Initializes the mobile ads SDK once; later calls only register the listener.
        qo2 settings = qo2.e();
        synchronized (settings.b) {
            if (settings.d) {
                qo2.e().a_4.add(listener);
            } else if (settings.e) {
                settings.a();
            } else {
                // The flag is set before any setup work. A later call therefore only adds the
                // listener, even if the setup below threw.
                settings.d = true;
                qo2.e().a_4.add(listener);
                try {
                    if (xa.b == null) {
                        xa.b = new xa();
                    }
                    xa.b.b(this, null);
                    settings.d(this);
                    settings.c.R3(settings.new a(null));
                    settings.c.b1(new gb());
                    settings.c.X();
                    gn2 manager = settings.c;
                    po2 task = new po2(settings, this);
                    manager.x7(null, new f.d.b.c.d.b<>(task));
                    // The configuration is only sent when at least one of its two fields differs
                    // from -1.
                    if (settings.g.a != -1 || settings.g.b != -1) {
                        p configuration = settings.g;
                        try {
                            settings.c.F1(new f_2(configuration));
                        } catch (RemoteException e) {
                            e0.u2("Unable to set request configuration parcel.", e);
                        }
                    }
                    a0.a(this);
                    f.d.b.c.f.a.p<Boolean> flag = a0.y2;
                    if (!dm2.j.f_4.a(flag).booleanValue() && !settings.b().endsWith("0")) {
                        e0.P2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settings.h = new ro2(settings);
                        sn.b.post(new so2(settings, listener));
                    }
                } catch (RemoteException e) {
                    e0.A2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        getWindow().setFlags(1024, 1024);
        StartAppSDK.init(this, getString(R.string.StartAPP_ID), false);
        setContentView(R.layout.activity_splash__actvity);
        // After 2500 ms SplashNavigator runs with this activity.
        new Handler().postDelayed(new SplashNavigator(this), 2500);
    }
}
