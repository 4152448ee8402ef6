#!/bin/bash
# regenerates the flat dependency lists (main.txt/main.xml, test.txt/test.xml); run once, then tools/update-pom.sh
cd "$(dirname "$0")"
KOTLIN=2.1.20; COMPOSE=1.7.6; KOIN=3.1.6; DAGGER=2.56.2
F="--force org.jetbrains.kotlin:kotlin-stdlib=$KOTLIN --force org.jetbrains.kotlinx:kotlinx-coroutines-core=1.8.1 --force org.jetbrains.kotlinx:kotlinx-coroutines-android=1.8.1 --force org.jetbrains.kotlinx:kotlinx-coroutines-play-services=1.8.1 --force org.jetbrains.kotlinx:kotlinx-coroutines-test-jvm=1.8.1 --force org.jetbrains.kotlinx:kotlinx-coroutines-test=1.8.1"
for g in androidx.lifecycle=2.8.7 androidx.compose.ui androidx.compose.foundation androidx.compose.material androidx.compose.runtime androidx.compose.animation; do case $g in *=*) F="$F --force $g";; *) F="$F --force $g=$COMPOSE";; esac; done
F="$F --force io.insert-koin=$KOIN --force com.google.dagger=$DAGGER --force androidx.room=2.6.1 --force androidx.lifecycle:lifecycle-extensions=2.2.0 --force androidx.databinding:viewbinding=8.2.2 --force androidx.webkit:webkit=1.4.0"
# old support libraries (slidinguppanel) clash with androidx and are not served
F="$F --skip com.android.support:support-v4 --skip com.android.support:support-annotations --skip com.android.support:recyclerview-v7"
MAIN="org.jetbrains.kotlin:kotlin-stdlib:$KOTLIN org.jetbrains.kotlinx:kotlinx-coroutines-android:1.8.1
 androidx.appcompat:appcompat:1.6.1 com.google.android.material:material:1.9.0
 androidx.constraintlayout:constraintlayout:2.1.4 androidx.recyclerview:recyclerview:1.3.2
 androidx.cardview:cardview:1.0.0 androidx.viewpager2:viewpager2:1.0.0 androidx.swiperefreshlayout:swiperefreshlayout:1.1.0
 androidx.localbroadcastmanager:localbroadcastmanager:1.1.0 androidx.legacy:legacy-support-core-utils:1.0.0
 androidx.security:security-crypto:1.1.0-alpha06 androidx.fragment:fragment-ktx:1.6.2 androidx.core:core-ktx:1.13.1 androidx.databinding:viewbinding:8.2.2
 androidx.compose.ui:ui-android:$COMPOSE androidx.compose.foundation:foundation-android:$COMPOSE
 androidx.compose.material:material-android:$COMPOSE androidx.compose.runtime:runtime-android:$COMPOSE
 androidx.compose.ui:ui-tooling-preview-android:$COMPOSE androidx.compose.material:material-icons-core-android:$COMPOSE
 androidx.compose.material:material-icons-extended-android:$COMPOSE
 androidx.activity:activity-compose:1.9.3 androidx.navigation:navigation-compose:2.8.5
 androidx.lifecycle:lifecycle-viewmodel-compose:2.8.7 androidx.lifecycle:lifecycle-livedata-ktx:2.8.7
 androidx.hilt:hilt-navigation-compose:1.2.0 com.google.dagger:hilt-android:$DAGGER com.google.dagger:dagger:$DAGGER
 androidx.room:room-runtime:2.6.1 androidx.room:room-ktx:2.6.1
 com.google.accompanist:accompanist-pager:0.36.0 com.google.accompanist:accompanist-swiperefresh:0.36.0
 com.google.accompanist:accompanist-flowlayout:0.36.0 com.google.accompanist:accompanist-systemuicontroller:0.36.0
 io.coil-kt:coil-compose:2.7.0 org.jetbrains.kotlin:kotlin-parcelize-runtime:$KOTLIN
 io.insert-koin:koin-android:$KOIN io.insert-koin:koin-androidx-compose:$KOIN io.insert-koin:koin-core-jvm:$KOIN
 com.squareup.retrofit2:retrofit:2.9.0 com.squareup.retrofit2:converter-gson:2.9.0 com.google.code.gson:gson:2.10.1
 com.squareup.okhttp3:okhttp:4.12.0 com.squareup.okhttp3:logging-interceptor:4.12.0
 com.github.bumptech.glide:glide:3.7.0 com.github.satyan:sugar:1.5
 com.github.skydoves:balloon-compose:1.6.4 com.github.johnpersano:supertoasts:1.3.4 com.edmodo:rangebar:1.0.0
 se.emilsjolander:stickylistheaders:2.7.0 com.sothree.slidinguppanel:library:3.0.0 io.card:android-sdk:5.5.1
 com.google.zxing:core:3.3.3 com.github.rubensousa:gravitysnaphelper:2.2.2 com.adjust.sdk:adjust-android:4.32.0
 com.facebook.android:facebook-login:16.3.0
 com.google.android.gms:play-services-auth:20.7.0 com.google.android.gms:play-services-appinvite:18.0.0
 com.google.firebase:firebase-messaging:22.0.0 com.google.firebase:firebase-analytics:21.3.0
 com.google.firebase:firebase-crashlytics:18.4.3
 $EXTRA_MAIN"
python3 flatten-deps.py --out main.txt $F $MAIN > main.xml || exit 1
python3 flatten-deps.py --out test.txt --scope test --minus main.txt $F $MAIN \
  androidx.compose.ui:ui-test-junit4-android:$COMPOSE androidx.compose.ui:ui-test-manifest:$COMPOSE \
  androidx.test:core:1.6.1 androidx.test.ext:junit:1.2.1 androidx.test:monitor:1.8.0 androidx.test.espresso:espresso-idling-resource:3.6.1 \
  com.squareup.okhttp3:mockwebserver:4.12.0 com.squareup.okhttp3:okhttp-tls:4.12.0 > test.xml
