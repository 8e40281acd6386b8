/*
 * Holds the same 41 text fields as Compromisso and carries them between Android components as a
 * Parcelable, but can also be built directly from seven values through a public constructor. An
 * object made that way has only hora_inicio_com, hora_fim_com, descricao_com, nome_cid, uf_est,
 * nome_tip and nome_pai set; the other 34 fields stay null until a setter fills them.
 * writeToParcel and the Parcel constructor write and read all 41 fields, one string each, in one
 * fixed order. No value is validated or derived; each field keeps the String it was given.
 */
package com.ralronex.agendaoficial.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Does not extend Compromisso; it repeats the fields and the parcel code. Today both classes write
 * and read the same 41-string sequence, so a parcel written by one would unpack field for field
 * through the other's CREATOR. Changing one layout does not change the other.
 */
public class CompromissoCompr implements Parcelable {

    /**
     * All 41 fields are Strings that start as null. The seven-argument constructor assigns only
     * seven of them, so the rest can be null on any instance that did not come from a parcel or
     * get filled by setters.
     */
    private String codigo_com;
    private String data_com;
    private String hora_inicio_com;
    private String hora_fim_com;
    private String descricao_com;
    private String observacao_com;

    private String codigo_tip;
    private String codigo_con;
    private String codigo_cid;

    private String codigo_art;

    private String ativo_com;
    private String codigo_cli;

    private String nome_cid;
    private String populacao_cid;

    private String codigo_est;
    private String uf_est;

    private String nome_con;
    private String apelido_con;

    private String codigo_gen;
    private String ativo_con;

    private String endereco_con;
    private String numero_con;
    private String bairro_con;
    private String complemento_con;
    private String cep_con;
    private String site_con;
    private String cpf_con;
    private String rg_con;
    private String cnpj_con;
    private String insc_con;
    private String fantasia_con;
    private String razao_con;
    private String empresa_con;
    private String nomerep_con;
    private String cpfrep_con;
    private String rgrep_con;
    private String obsgerais_con;
    private String nome_tip;

    private String nome_art;

    private String nome_pai;
    private String codigo_pai;


    /**
     * The parameter order differs from the parcel order. All seven parameters are Strings, so
     * swapped arguments compile without error and callers must pass them in this exact sequence.
     * For example, new CompromissoCompr(a, b, c, d, e, f, g) sets hora_inicio_com=a,
     * hora_fim_com=b, descricao_com=c, nome_cid=d, uf_est=e, nome_tip=f and nome_pai=g.
     */
    public CompromissoCompr(String hora_inicio_com, String hora_fim_com, String descricao_com, String nome_cid, String uf_est, String nome_tip, String nome_pai){

        this.hora_inicio_com = hora_inicio_com;
        this.hora_fim_com = hora_fim_com;
        this.descricao_com = descricao_com;
        this.nome_cid = nome_cid;
        this.uf_est = uf_est;
        this.nome_tip = nome_tip;
        // No other field is assigned, so codigo_com, data_com, codigo_pai and the remaining fields
        // stay null, and their getters return null for an object built this way.
        this.nome_pai = nome_pai;

    }


    /**
     * Rebuilds an instance by reading 41 strings in the order writeToParcel writes them. Each
     * readString consumes the next value, so moving a line here assigns a different field's value
     * to it.
     */
    protected CompromissoCompr(Parcel in) {
        codigo_com = in.readString();
        data_com = in.readString();
        hora_inicio_com = in.readString();
        hora_fim_com = in.readString();
        descricao_com = in.readString();
        observacao_com = in.readString();
        codigo_tip = in.readString();
        codigo_con = in.readString();
        codigo_cid = in.readString();
        codigo_art = in.readString();
        ativo_com = in.readString();
        codigo_cli = in.readString();
        // Round trip of an object built with the seven-argument constructor: writeToParcel sends
        // nulls everywhere except the 3rd, 4th, 5th, 13th, 16th, 38th and 40th strings. This
        // constructor therefore restores those seven fields, hora_inicio_com through nome_pai, and
        // null for the other 34.
        nome_cid = in.readString();
        populacao_cid = in.readString();
        codigo_est = in.readString();
        uf_est = in.readString();
        nome_con = in.readString();
        apelido_con = in.readString();
        codigo_gen = in.readString();
        ativo_con = in.readString();
        endereco_con = in.readString();
        numero_con = in.readString();
        bairro_con = in.readString();
        complemento_con = in.readString();
        cep_con = in.readString();
        site_con = in.readString();
        cpf_con = in.readString();
        rg_con = in.readString();
        cnpj_con = in.readString();
        insc_con = in.readString();
        fantasia_con = in.readString();
        razao_con = in.readString();
        empresa_con = in.readString();
        nomerep_con = in.readString();
        cpfrep_con = in.readString();
        rgrep_con = in.readString();
        obsgerais_con = in.readString();
        nome_tip = in.readString();
        nome_art = in.readString();
        nome_pai = in.readString();
        // This is the last read and must stay paired with the final writeString in writeToParcel.
        // If the counts differ, any data that follows this object in the same parcel is read from
        // the wrong position.
        codigo_pai = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR to unparcel the class,
     * so its name and modifiers must stay as they are.
     */
    public static final Creator<CompromissoCompr> CREATOR = new Creator<CompromissoCompr>() {
        @Override
        public CompromissoCompr createFromParcel(Parcel in) {
            // Goes through the Parcel constructor, not the seven-argument one, so all 41 fields
            // are restored from the parcel rather than just seven.
            return new CompromissoCompr(in);
        }

        @Override
        public CompromissoCompr[] newArray(int size) {
            // Only allocates an array of the requested length with every slot null; no element is
            // created here.
            return new CompromissoCompr[size];
        }
    };

    /**
     * Each getter returns the stored reference unchanged, so it may return null, most often for
     * fields the seven-argument constructor leaves unset.
     */
    public String getCodigo_com() {
        return codigo_com;
    }

    /**
     * Each setter stores the given value as is, with no null or format check. Setters are the only
     * way to fill the 34 fields the public constructor skips without going through a parcel.
     */
    public void setCodigo_com(String codigo_com) {
        this.codigo_com = codigo_com;
    }

    public String getData_com() {
        return data_com;
    }

    public void setData_com(String data_com) {
        this.data_com = data_com;
    }

    public String getHora_inicio_com() {
        return hora_inicio_com;
    }

    public void setHora_inicio_com(String hora_inicio_com) {
        this.hora_inicio_com = hora_inicio_com;
    }

    public String getHora_fim_com() {
        return hora_fim_com;
    }

    public void setHora_fim_com(String hora_fim_com) {
        this.hora_fim_com = hora_fim_com;
    }

    public String getDescricao_com() {
        return descricao_com;
    }

    public void setDescricao_com(String descricao_com) {
        this.descricao_com = descricao_com;
    }

    public String getObservacao_com() {
        return observacao_com;
    }

    public void setObservacao_com(String observacao_com) {
        this.observacao_com = observacao_com;
    }

    public String getCodigo_tip() {
        return codigo_tip;
    }

    public void setCodigo_tip(String codigo_tip) {
        this.codigo_tip = codigo_tip;
    }

    public String getCodigo_con() {
        return codigo_con;
    }

    public void setCodigo_con(String codigo_con) {
        this.codigo_con = codigo_con;
    }

    public String getCodigo_cid() {
        return codigo_cid;
    }

    public void setCodigo_cid(String codigo_cid) {
        this.codigo_cid = codigo_cid;
    }

    public String getCodigo_art() {
        return codigo_art;
    }

    public void setCodigo_art(String codigo_art) {
        this.codigo_art = codigo_art;
    }

    public String getAtivo_com() {
        return ativo_com;
    }

    public void setAtivo_com(String ativo_com) {
        this.ativo_com = ativo_com;
    }

    public String getCodigo_cli() {
        return codigo_cli;
    }

    public void setCodigo_cli(String codigo_cli) {
        this.codigo_cli = codigo_cli;
    }

    public String getNome_cid() {
        return nome_cid;
    }

    public void setNome_cid(String nome_cid) {
        this.nome_cid = nome_cid;
    }

    public String getPopulacao_cid() {
        return populacao_cid;
    }

    public void setPopulacao_cid(String populacao_cid) {
        this.populacao_cid = populacao_cid;
    }

    public String getCodigo_est() {
        return codigo_est;
    }

    public void setCodigo_est(String codigo_est) {
        this.codigo_est = codigo_est;
    }

    public String getUf_est() {
        return uf_est;
    }

    public void setUf_est(String uf_est) {
        this.uf_est = uf_est;
    }

    public String getNome_con() {
        return nome_con;
    }

    public void setNome_con(String nome_con) {
        this.nome_con = nome_con;
    }

    public String getApelido_con() {
        return apelido_con;
    }

    public void setApelido_con(String apelido_con) {
        this.apelido_con = apelido_con;
    }

    public String getCodigo_gen() {
        return codigo_gen;
    }

    public void setCodigo_gen(String codigo_gen) {
        this.codigo_gen = codigo_gen;
    }

    public String getAtivo_con() {
        return ativo_con;
    }

    public void setAtivo_con(String ativo_con) {
        this.ativo_con = ativo_con;
    }

    public String getEndereco_con() {
        return endereco_con;
    }

    public void setEndereco_con(String endereco_con) {
        this.endereco_con = endereco_con;
    }

    public String getNumero_con() {
        return numero_con;
    }

    public void setNumero_con(String numero_con) {
        this.numero_con = numero_con;
    }

    public String getBairro_con() {
        return bairro_con;
    }

    public void setBairro_con(String bairro_con) {
        this.bairro_con = bairro_con;
    }

    public String getComplemento_con() {
        return complemento_con;
    }

    public void setComplemento_con(String complemento_con) {
        this.complemento_con = complemento_con;
    }

    public String getCep_con() {
        return cep_con;
    }

    public void setCep_con(String cep_con) {
        this.cep_con = cep_con;
    }

    public String getSite_con() {
        return site_con;
    }

    public void setSite_con(String site_con) {
        this.site_con = site_con;
    }

    public String getCpf_con() {
        return cpf_con;
    }

    public void setCpf_con(String cpf_con) {
        this.cpf_con = cpf_con;
    }

    public String getRg_con() {
        return rg_con;
    }

    public void setRg_con(String rg_con) {
        this.rg_con = rg_con;
    }

    public String getCnpj_con() {
        return cnpj_con;
    }

    public void setCnpj_con(String cnpj_con) {
        this.cnpj_con = cnpj_con;
    }

    public String getInsc_con() {
        return insc_con;
    }

    public void setInsc_con(String insc_con) {
        this.insc_con = insc_con;
    }

    public String getFantasia_con() {
        return fantasia_con;
    }

    public void setFantasia_con(String fantasia_con) {
        this.fantasia_con = fantasia_con;
    }

    public String getRazao_con() {
        return razao_con;
    }

    public void setRazao_con(String razao_con) {
        this.razao_con = razao_con;
    }

    public String getEmpresa_con() {
        return empresa_con;
    }

    public void setEmpresa_con(String empresa_con) {
        this.empresa_con = empresa_con;
    }

    public String getNomerep_con() {
        return nomerep_con;
    }

    public void setNomerep_con(String nomerep_con) {
        this.nomerep_con = nomerep_con;
    }

    public String getCpfrep_con() {
        return cpfrep_con;
    }

    public void setCpfrep_con(String cpfrep_con) {
        this.cpfrep_con = cpfrep_con;
    }

    public String getRgrep_con() {
        return rgrep_con;
    }

    public void setRgrep_con(String rgrep_con) {
        this.rgrep_con = rgrep_con;
    }

    public String getObsgerais_con() {
        return obsgerais_con;
    }

    public void setObsgerais_con(String obsgerais_con) {
        this.obsgerais_con = obsgerais_con;
    }

    public String getNome_tip() {
        return nome_tip;
    }

    public void setNome_tip(String nome_tip) {
        this.nome_tip = nome_tip;
    }

    public String getNome_art() {
        return nome_art;
    }

    public void setNome_art(String nome_art) {
        this.nome_art = nome_art;
    }

    /**
     * Returns whatever was passed as the last constructor argument unless a setter or the Parcel
     * constructor replaced it.
     */
    public String getNome_pai() {
        return nome_pai;
    }

    public void setNome_pai(String nome_pai) {
        this.nome_pai = nome_pai;
    }

    public String getCodigo_pai() {
        return codigo_pai;
    }

    public void setCodigo_pai(String codigo_pai) {
        this.codigo_pai = codigo_pai;
    }

    /**
     * Returns 0 because the object writes only Strings and no file descriptors into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 41 fields, nulls included, so the reader can rely on a fixed count. The flags
     * argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The sequence from here to the end is the parcel layout and must match the Parcel
        // constructor field for field. When adding a field, add its write here and its read in the
        // constructor at the same position.
        dest.writeString(codigo_com);
        dest.writeString(data_com);
        dest.writeString(hora_inicio_com);
        dest.writeString(hora_fim_com);
        dest.writeString(descricao_com);
        dest.writeString(observacao_com);
        dest.writeString(codigo_tip);
        dest.writeString(codigo_con);
        dest.writeString(codigo_cid);
        dest.writeString(codigo_art);
        dest.writeString(ativo_com);
        dest.writeString(codigo_cli);
        dest.writeString(nome_cid);
        dest.writeString(populacao_cid);
        dest.writeString(codigo_est);
        dest.writeString(uf_est);
        dest.writeString(nome_con);
        dest.writeString(apelido_con);
        dest.writeString(codigo_gen);
        dest.writeString(ativo_con);
        dest.writeString(endereco_con);
        dest.writeString(numero_con);
        dest.writeString(bairro_con);
        dest.writeString(complemento_con);
        dest.writeString(cep_con);
        dest.writeString(site_con);
        dest.writeString(cpf_con);
        dest.writeString(rg_con);
        dest.writeString(cnpj_con);
        dest.writeString(insc_con);
        dest.writeString(fantasia_con);
        dest.writeString(razao_con);
        dest.writeString(empresa_con);
        dest.writeString(nomerep_con);
        dest.writeString(cpfrep_con);
        dest.writeString(rgrep_con);
        dest.writeString(obsgerais_con);
        dest.writeString(nome_tip);
        dest.writeString(nome_art);
        dest.writeString(nome_pai);
        // Final write, paired with the read of codigo_pai that ends the Parcel constructor.
        dest.writeString(codigo_pai);
    }
}
