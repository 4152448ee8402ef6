package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

object Time {
    /**
     * Durations are in milliseconds as the names state. The Int literals become Long because the
     * parameters are Long. Whole seconds are also in ms, e.g. timeSlow2seconds = 2000.
     * timeSlowInfinity is Long.MAX_VALUE, so adding any positive time to it overflows a Long. A
     * value and its name must change together.
     */
    val globalIdl: TimeGlobalIdl= TimeGlobalIdl(
        fast = TimeFast(
            timeFast5ms = 5,
            timeFast10ms = 10,
            timeFast20ms = 20,
            timeFast25ms = 25,
            timeFast30ms = 30,
            timeFast50ms = 50,
            timeFast75ms = 75,
            timeFast100ms = 100,
            timeFast125ms = 125,
            timeFast150ms = 150
        ),
        moderate = TimeModerate(
            timeModerate165ms = 165,
            timeModerate175ms = 175,
            timeModerate200ms = 200,
            timeModerate225ms = 225,
            timeModerate240ms = 240,
            timeModerate250ms = 250,
            timeModerate275ms = 275,
            timeModerate300ms = 300,
            timeModerate325ms = 325,
            timeModerate330ms = 330,
            timeModerate350ms = 350,
            timeModerate365ms = 365,
            timeModerate375ms = 375,
            timeModerate400ms = 400,
            timeModerate425ms = 425,
            timeModerate435ms = 435,
            timeModerate450ms = 450,
            timeModerate460ms = 460,
            timeModerate475ms = 475,
            timeModerate500ms = 500,
            timeModerate525ms = 525,
            timeModerate550ms = 550,
            timeModerate575ms = 575
        ),
        slow = TimeSlow(
            timeSlow600ms = 600,
            timeSlow625ms = 625,
            timeSlow650ms = 650,
            timeSlow675ms = 675,
            timeSlow700ms = 700,
            timeSlow725ms = 725,
            timeSlow750ms = 750,
            timeSlow775ms = 775,
            timeSlow800ms = 800,
            timeSlow825ms = 825,
            timeSlow850ms = 850,
            timeSlow875ms = 875,
            timeSlow900ms = 900,
            timeSlow925ms = 925,
            timeSlow950ms = 950,
            timeSlow975ms = 975,
            timeSlow1s = 1000,
            timeSlow2s = 2000,
            timeSlow3s = 3000,
            timeSlow4s = 4000,
            timeSlow5s = 5000,
            timeSlowNone = Long.MAX_VALUE
        )
    )
}
