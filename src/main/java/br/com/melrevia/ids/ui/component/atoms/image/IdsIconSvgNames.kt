/*
 * Holds string keys for icons as compile-time constants in a companion object, so callers read
 * them as IdsIconSvgNames.NAME without creating an instance. Every value starts with
 * "icon_melrevia_" and no two constants share a value. Because const vals are inlined where they
 * are used, changing a value here takes effect in other modules only after they are recompiled.
 */
package br.com.melrevia.ids.ui.component.atoms.image

/**
 * The class declares nothing outside its companion object, so an instance of it carries no data.
 */
class IdsIconSvgNames {
    companion object {
        const val ICON_MELREVIA_VOLANTE_ALTURA = "icon_melrevia_volante_altura"
        const val ICON_MELREVIA_CATEGORIA_SOM = "icon_melrevia_categoria_som"
        const val ICON_MELREVIA_CATEGORIA_SEGURANCA = "icon_melrevia_categoria_seguranca"
        const val ICON_MELREVIA_CATEGORIA_OUTROS = "icon_melrevia_categoria_outros"
        /**
         * The value is spelled differently from the constant name, so anything matched against
         * this key must use the value exactly as written.
         */
        const val ICON_MELREVIA_KIT_MULTIMIDIA = "icon_melrevia_kit_multimida"
        const val ICON_MELREVIA_CD_PLAYER = "icon_melrevia_cd_player"
        const val ICON_MELREVIA_BANCO_COURO = "icon_melrevia_banco_couro"
        const val ICON_MELREVIA_BANCO_AJUSTAVEL_ELETRICO = "icon_melrevia_banco_ajustavel_eletrico"
        /**
         * This value is a prefix of the electric-adjustable seat value above, so lookups must
         * compare whole strings, not prefixes.
         */
        const val ICON_MELREVIA_BANCO_AJUSTAVEL = "icon_melrevia_banco_ajustavel"
        const val ICON_MELREVIA_BLINDADO = "icon_melrevia_blindado"
        const val ICON_MELREVIA_CAPOTA_MARITIMA = "icon_melrevia_capota_maritima"
        const val ICON_MELREVIA_CATEGORIA_BANCO = "icon_melrevia_categoria_banco"
        /**
         * Unlike the other CATEGORIA constants, this value has no "categoria_" segment, so the
         * value cannot be built from the constant name.
         */
        const val ICON_MELREVIA_CATEGORIA_CONFORTO = "icon_melrevia_conforto"
        const val ICON_MELREVIA_CATEGORIA_JANELAS = "icon_melrevia_categoria_janelas"
        const val ICON_MELREVIA_AIRBAG_LATERAL = "icon_melrevia_airbag_lateral"
        const val ICON_MELREVIA_AIRBAG_MOTORISTA = "icon_melrevia_airbag_motorista"
        const val ICON_MELREVIA_AIRBAG_PASSAGEIRO = "icon_melrevia_airbag_passageiro"
        const val ICON_MELREVIA_ALARME = "icon_melrevia_alarme"
        const val ICON_MELREVIA_AEROFOLIO = "icon_melrevia_aerofolio"
        const val ICON_MELREVIA_AR_CONDICIONADO = "icon_melrevia_ar_condicionado"
        const val ICON_MELREVIA_AR_QUENTE = "icon_melrevia_ar_quente"
        const val ICON_MELREVIA_CALOTAS = "icon_melrevia_calotas"
        /**
         * The value ends in "cambio_auto", shorter than the constant name, so code matching this
         * key must use the value, not a form built from the name.
         */
        const val ICON_MELREVIA_CAMBIO_AUTOMATICO = "icon_melrevia_cambio_auto"
        const val ICON_MELREVIA_COMPUTADOR_BORDO = "icon_melrevia_computador_bordo"
        const val ICON_MELREVIA_CONTROLE_TRACAO = "icon_melrevia_controle_tracao"
        const val ICON_MELREVIA_DEFICIENTE_FISICO = "icon_melrevia_deficiente_fisico"
        const val ICON_MELREVIA_DESEMBACADOR_TRASEIRO = "icon_melrevia_desembacador_traseiro"
        const val ICON_MELREVIA_DIRECAO_ELETRICA = "icon_melrevia_direcao_eletrica"
        const val ICON_MELREVIA_DIRECAO_HIDRAULICA = "icon_melrevia_direcao_hidraulica"
        const val ICON_MELREVIA_DISTRIBUICAO_FRENAGEM = "icon_melrevia_distribuicao_frenagem"
        const val ICON_MELREVIA_ENTRADA_USB = "icon_melrevia_entrada_usb"
        const val ICON_MELREVIA_FAROL_NEBLINA = "icon_melrevia_farol_neblina"
        const val ICON_MELREVIA_FREIO_ABS = "icon_melrevia_freio_abs"
        const val ICON_MELREVIA_KIT_GAS = "icon_melrevia_kit_gas"
        const val ICON_MELREVIA_LIMPADOR_TRASEIRO = "icon_melrevia_limpador_traseiro"
        const val ICON_MELREVIA_PLAYER_MP3 = "icon_melrevia_player_mp3"
        const val ICON_MELREVIA_PROTETOR_CACAMBA = "icon_melrevia_protetor_cacamba"
        const val ICON_MELREVIA_RADIO_FM_AM = "icon_melrevia_radio_fm_am"
        const val ICON_MELREVIA_RETROVISOR_ELETRICO = "icon_melrevia_retrovisor_eletrico"
        const val ICON_MELREVIA_RODAS_LIGA_LEVE = "icon_melrevia_rodas_liga_leve"
        const val ICON_MELREVIA_SENSOR_CHUVA = "icon_melrevia_sensor_chuva"
        const val ICON_MELREVIA_SENSOR_ESTACIONAMENTO = "icon_melrevia_sensor_estacionamento"
        const val ICON_MELREVIA_SENSOR_FAROL = "icon_melrevia_sensor_farol"
        const val ICON_MELREVIA_PILOTO_AUTOMATICO = "icon_melrevia_piloto_automatico"
        const val ICON_MELREVIA_TETO_SOLAR = "icon_melrevia_teto_solar"
        const val ICON_MELREVIA_TOCA_FITAS = "icon_melrevia_toca_fitas"
        const val ICON_MELREVIA_TRACAO_4X4 = "icon_melrevia_tracao_4x4"
        const val ICON_MELREVIA_TRAVA_ELETRICA = "icon_melrevia_trava_eletrica"
        const val ICON_MELREVIA_TRIO_ELETRICO = "icon_melrevia_trio_eletrico"
        const val ICON_MELREVIA_VIDRO_ELETRICO_TRASEIRO = "icon_melrevia_vidro_eletrico_traseiro"
        /**
         * This value is also a prefix of the rear electric window value above, so a prefix match
         * would confuse the two.
         */
        const val ICON_MELREVIA_VIDRO_ELETRICO = "icon_melrevia_vidro_eletrico"
    }
}
